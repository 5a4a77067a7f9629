// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * Only prints; Bukkit counts recipients.
     */
    public void broadcastMessage(String message) { System.out.println(message); }
}
