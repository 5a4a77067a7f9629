// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory
{
    protected final ItemStack[] slots;

    public Inventory(int size) { slots = new ItemStack[size]; }

    public ItemStack[] getContents() { return slots.clone(); }
    public void clear() { Arrays.fill(slots, null); }
    public int firstEmpty() { return Arrays.asList(slots).indexOf(null); }

    public void setContents(ItemStack[] items)
    {
        clear();
        System.arraycopy(items, 0, slots, 0, items.length);
    }

    /**
     * No stacking; when full, dropped silently, unlike Bukkit's leftover map.
     */
    public void addItem(ItemStack item)
    {
        int i = firstEmpty();
        if (i >= 0)
            slots[i] = item;
    }
}
