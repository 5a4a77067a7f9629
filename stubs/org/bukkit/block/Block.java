// Stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
    private Material type = Material.AIR;
    private Chest state;

    public Material getType() { return type; }
    /**
     * Live object, not Bukkit's fresh snapshot.
     */
    public Chest getState() { return state; }

    public void setType(Material type)
    {
        this.type = type;
        state = type == Material.CHEST ? new Chest() : null;
    }
}
