/*
 * Checks, with a creative-mode player, that a chest holding a full stone stack, an empty slot, a
 * named sword and a lore-only stone comes back slot for slot after carryChest, and that the
 * player's main hand ends empty.
 */
package org.dorsario.main;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PluginTest
{
    @Test
    public void chestComesBackFullAfterARestart() throws Exception
    {
        Player player = new Player(GameMode.CREATIVE);
        Chest chest = Example.carryChest(Files.createTempDirectory("chest").toFile(), player, new ItemStack(Material.STONE, 64), null,
                Example.item(Material.DIAMOND_SWORD, 12, "Excalibur", "Sharp", "Old"), Example.item(Material.STONE, 0, null, "Only lore"));
        assertEquals("0: 64 STONE (0) null null\n2: 1 DIAMOND_SWORD (12) Excalibur [Sharp, Old]\n3: 1 STONE (0) null [Only lore]\n",
                Example.describe(chest.getBlockInventory().getContents()));
        // getItemInMainHand reports AIR when slot 0 is null.
        assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
    }
}
