/*
 * Looks up the economy service and stores it in a static field that other classes read through
 * getEcon, then hands all six shop commands to one commandHandler and registers eventHandler for
 * events.
 */
package me.LordeRix.GUIShops;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class shopsMain extends JavaPlugin {
    static Economy econ;
    public static Economy getEcon() {return econ;}

    @Override
    public void onEnable() {
        econ = getServer().getServicesManager().load(Economy.class);
        commandHandler commands = new commandHandler(this);
        // Each name must be declared in plugin.yml, or getCommand gives null and enabling fails.
        for(String name : new String[] {"GUIShopCreate", "GUIShopAdd", "GUIShopRemove", "GUIShopOpen", "GUIShopDelete", "GUIShopReload"}) getCommand(name).setExecutor(commands);
        getServer().getPluginManager().registerEvents(new eventHandler(this), this);
    }
}
