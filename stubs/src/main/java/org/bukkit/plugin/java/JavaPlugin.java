// Stand-in for Bukkit's JavaPlugin: its configuration is plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    Server server;
    File configFile;
    YamlConfiguration config;
    public void onEnable() {}
    public Server getServer() {return server;}
    public Command getCommand(String name) {return server.getPluginCommand(name);}
    public YamlConfiguration getConfig() {return config;}
    /**
     * Skips the bundled config.yml defaults that Bukkit adds.
     */
    public void reloadConfig() {config = YamlConfiguration.loadConfiguration(configFile);}

    public void init(Server server, String name) {
        this.server = server;
        configFile = new File("plugins/" + name, "config.yml");
        reloadConfig();
    }

    /**
     * Throws on failure, where Bukkit only logs.
     */
    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            config.save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
