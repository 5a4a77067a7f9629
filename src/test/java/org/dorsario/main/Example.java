/*
 * Loads the plug-in named by plugin.yml's main key, gives it a new Server and a data folder, and
 * enables it; carryChest does this twice, sending a break event to one instance and, once it is
 * disabled, a place event to a fresh one on the same folder; the two share folder, block and
 * player but not a Server or listeners.
 */
package org.dorsario.main;

import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

// Plays the server's part: loads the plug-in as a server does, carries a chest across a restart.
public class Example
{
    static JavaPlugin load(File dataFolder) throws Exception
    {
        // A missing plugin.yml or main key fails with a NullPointerException.
        String main = YamlConfiguration.loadConfiguration(new InputStreamReader(Example.class.getResourceAsStream("/plugin.yml"))).getString("main");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        // init must precede onEnable, since it sets the Server and config file that onEnable may
        // use.
        plugin.init(new Server(), dataFolder);
        plugin.onEnable();
        return plugin;
    }

    static Chest carryChest(File dataFolder, Player player, ItemStack... items) throws Exception
    {
        JavaPlugin plugin = load(dataFolder);
        Block block = new Block();
        block.setType(Material.CHEST);
        block.getState().getBlockInventory().setContents(items);
        plugin.getServer().getPluginManager().callEvent(new BlockBreakEvent(block, player));
        plugin.onDisable();

        plugin = load(dataFolder);
        // Setting CHEST again swaps in an empty chest state, so what the returned state holds came
        // from place-event listeners.
        block.setType(Material.CHEST);
        plugin.getServer().getPluginManager().callEvent(new BlockPlaceEvent(block, player.getInventory().getItemInMainHand(), player));
        plugin.onDisable();
        return block.getState();
    }

    static ItemStack item(Material type, int durability, String name, String... lore)
    {
        ItemStack item = new ItemStack(type, 1, (short) durability);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        // List.of rejects null lore entries with an exception.
        meta.setLore(List.of(lore));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Lists filled slots as index, amount, type, durability, name and lore; empty slots are
     * skipped, so a null at slot 1 leaves 0 then 2.
     */
    static String describe(ItemStack[] contents)
    {
        String text = "";
        for (int i = 0; i < contents.length; i++)
            if (contents[i] != null)
                text += i + ": " + contents[i].getAmount() + " " + contents[i].getType() + " (" + contents[i].getDurability() + ") "
                        + contents[i].getItemMeta().getDisplayName() + " " + contents[i].getItemMeta().getLore() + "\n";
        return text;
    }

    public static void main(String[] args) throws Exception
    {
        Chest chest = carryChest(new File("target/example"), new Player(GameMode.SURVIVAL),
                new ItemStack(Material.STONE, 64), null, item(Material.DIAMOND_SWORD, 12, "Excalibur", "Sharp", "Old"));
        System.out.print("The placed chest holds:\n" + describe(chest.getBlockInventory().getContents()));
    }
}
