// Stand-in for the Bukkit server API.
package org.bukkit;

public class ChatColor
{
    /**
     * Null input throws here, where Bukkit returns null.
     */
    public static String stripColor(String input) { return input.replaceAll("§.", ""); }
}
