// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory
{
    private ItemStack offHand;

    public PlayerInventory() { super(36); }

    /**
     * Always slot 0; Bukkit uses held slot.
     */
    public ItemStack getItemInMainHand() { return slots[0] != null ? slots[0] : new ItemStack(Material.AIR, 0); }
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }
    public void setItemInOffHand(ItemStack item) { offHand = item; }
}
