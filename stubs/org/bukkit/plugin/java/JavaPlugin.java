// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;

public abstract class JavaPlugin
{
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, File dataFolder)
    {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() { }
    public void onDisable() { }
    public Server getServer() { return server; }
    /**
     * Null until reloadConfig runs; Bukkit's getConfig loads on first call.
     */
    public FileConfiguration getConfig() { return config; }

    public void reloadConfig()
    {
        config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
    }

    public void saveConfig()
    {
        configFile.getParentFile().mkdirs();
        try { config.save(configFile); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
