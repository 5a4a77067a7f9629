/*
 * Turns a broken chest into a named chest item that carries the chest's contents, and puts those
 * contents back when the item is placed. Each such item has a random UUID in its lore. That UUID
 * is the key into an in-memory map of saved slot arrays: the break handler adds an entry and the
 * place handler reads and removes it. onEnable rebuilds the map from the config's "chests" section
 * before registering the handlers, and onDisable writes it back as strings.
 */
package org.dorsario.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin implements Listener
{
    /**
     * One entry per transportable chest item whose contents have not yet been restored; keys match
     * the UUID in the item's lore.
     */
    HashMap<UUID, ItemStack[]> chestContents = new HashMap<>();

    @Override
    public void onDisable()
    {
        // Wiping the section first means entries already removed by placement are not left behind
        // in the saved file.
        getConfig().set("chests", null);
        getConfig().createSection("chests");

        for(UUID key : chestContents.keySet())
        {
            getConfig().createSection("chests." + key.toString());

            ArrayList<String> contentList = new ArrayList<>();
            for (int i = 0; i < chestContents.get(key).length; i++)
            {
                ItemStack item = chestContents.get(key)[i];
                if (item != null) // Actual item in the inventory -> Handle the item
                {
                    // Entry format is slot;material;amount;durability, optionally followed by
                    // ;name and ;lore|lore. For example, 5 stone in slot 3 becomes "3;STONE;5;0".
                    // Empty slots are skipped, so the slot index is what puts each item back in
                    // place.
                    String itemString = i + ";";
                    itemString += item.getType().toString() + ";" + item.getAmount() + ";" + item.getDurability();

                    if (item.hasItemMeta()) // the item has meta (Custom name / lore) -> Handle this
                    {
                        if (item.getItemMeta().hasDisplayName()) // the item has a custom name -> handle this
                        {
                            itemString += ";" + item.getItemMeta().getDisplayName();
                            if (item.getItemMeta().hasLore()) // the item has lores -> handle this
                            {
                                itemString += ";";
                                for (String lore : item.getItemMeta().getLore())
                                    itemString += lore + "|";
                                // Drops the trailing "|" left after the last lore line.
                                itemString = itemString.substring(0, itemString.length()-1);
                            }
                        }
                        else if (item.getItemMeta().hasLore())
                        {
                            // Empty name field keeps the lores at their own position
                            itemString += ";;";
                            for (String lore : item.getItemMeta().getLore())
                                itemString += lore + "|";
                            itemString = itemString.substring(0, itemString.length()-1);
                        }
                    }
                    contentList.add(itemString);
                }
            }
            // Stored under chests.<uuid>.content, which is the path loadConfig reads back.
            getConfig().set("chests." + key.toString() + ".content", contentList);
        }
        saveConfig();

    }

    @Override
    public void onEnable()
    {
        loadConfig();
        getServer().getPluginManager().registerEvents(this, this);
        // Sent to every online player whenever the plugin is enabled.
        getServer().broadcastMessage("§bdestroy a Chest to get its transportable brother");
    }

    private void loadConfig()
    {
        reloadConfig();

        if (getConfig().isConfigurationSection("chests")) {
            for (String key : getConfig().getConfigurationSection("chests").getKeys(false)) {
                // 27 slots is the size of a single chest inventory; each entry's first field picks
                // its slot.
                ItemStack[] chestContent = new ItemStack[27];
                List<String> contentList = getConfig().getStringList("chests." + key + ".content");
                for (String itemString : contentList) {
                    String[] split = itemString.split(";");
                    ItemStack item = new ItemStack(Material.valueOf(split[1]), Integer.valueOf(split[2]), Short.valueOf(split[3]));
                    ItemMeta meta = item.getItemMeta();
                    // String.split drops trailing empty fields, so an entry without name or lore
                    // has length 4. The ";;" form (lore but no name) gives an empty split[4],
                    // which is skipped here.
                    if (split.length > 4 && !split[4].isEmpty()) {
                        meta.setDisplayName(split[4]);
                    }
                    if (split.length > 5) {
                        ArrayList<String> lores = new ArrayList<>();
                        for (String lore : split[5].split("\\|"))
                            lores.add(lore);
                        meta.setLore(lores);
                    }
                    item.setItemMeta(meta);
                    chestContent[Integer.valueOf(split[0])] = item;
                }
                chestContents.put(UUID.fromString(key), chestContent);
            }
        }
    }

    @EventHandler
    public void onBlockDestroy(BlockBreakEvent event)
    {
        if (event.isCancelled()) return; // Don't handle cancelled events

        if (event.getBlock().getType().equals(Material.CHEST))
        {
            // firstEmpty returns -1 when no slot is free; returning before cancelling lets the
            // chest break and drop normally.
            if (event.getPlayer().getInventory().firstEmpty() == -1) return; // Full inventory -> break as usual
            // Cancelling stops the normal drop. The contents are captured before the clear, and
            // the clear keeps them from spilling when the block becomes air.
            event.setCancelled(true);
            Chest chest = (Chest) event.getBlock().getState();
            UUID uuid = UUID.randomUUID();
            chestContents.put(uuid, chest.getBlockInventory().getContents());
            chest.getBlockInventory().clear();
            event.getBlock().setType(Material.AIR);
            ItemStack blockItem = new ItemStack(Material.CHEST, 1);
            ItemMeta itemMeta = blockItem.getItemMeta();
            itemMeta.setDisplayName("§bTransportable Chest");
            ArrayList<String> lores = new ArrayList<>();
            // The "§8" colour prefix is stripped again in onBlockPlace before the UUID is parsed.
            lores.add("§8" + uuid.toString());
            itemMeta.setLore(lores);
            blockItem.setItemMeta(itemMeta);
            event.getPlayer().getInventory().addItem(blockItem);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event)
    {
        if (event.isCancelled()) return; // Don't handle cancelled event

        if (event.getItemInHand().getType().equals(Material.CHEST))
        {
            ItemStack chestItem = event.getItemInHand();
            if (chestItem.hasItemMeta()) { // The chest item has meta -> handle this item
                // The name is compared case-insensitively against the exact display name given in
                // onBlockDestroy.
                if (chestItem.getItemMeta().hasDisplayName() && chestItem.getItemMeta().getDisplayName().equalsIgnoreCase("§bTransportable Chest")) // The item has a custom name (Transportable Chest)
                    {
                    if (chestItem.getItemMeta().hasLore()) // The item has lores -> handle this item
                    {
                        // Only the first lore line is read; if it is not a UUID once colours are
                        // stripped, UUID.fromString throws.
                        UUID uuid = UUID.fromString(ChatColor.stripColor(chestItem.getItemMeta().getLore().get(0)));
                        ItemStack[] chestContent = chestContents.get(uuid);
                        // Null when the UUID has no entry, such as a second item with an
                        // already-used UUID; the chest is then placed empty.
                        if (chestContent != null) {
                            Chest chest = (Chest) event.getBlock().getState();
                            chest.getBlockInventory().setContents(chestContent);
                            chest.setCustomName("Chest");
                        }
                        // Removing the entry means a given UUID restores contents at most once,
                        // and it also leaves onDisable's save without it.
                        chestContents.remove(uuid);
                        if (event.getPlayer().getGameMode().equals(GameMode.CREATIVE)) { // Player is in creative mode -> the placed item isn't consumed, so remove it
                            if (event.getPlayer().getInventory().getItemInMainHand().equals(event.getItemInHand())) { // The item in the mainhand is the item just placed
                                event.getPlayer().getInventory().setItemInMainHand(null);
                            } else // The item in the offhand is the item just placed
                                event.getPlayer().getInventory().setItemInOffHand(null);
                        }
                    }
                }
            }
        }
    }
}
