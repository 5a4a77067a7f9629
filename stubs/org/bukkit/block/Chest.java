// Stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest
{
    private final Inventory inventory = new Inventory(27);
    /**
     * No getter, unlike Bukkit's getCustomName.
     */
    private String customName;

    public Inventory getBlockInventory() { return inventory; }
    public void setCustomName(String customName) { this.customName = customName; }
}
