// Stand-in for a Bukkit server with Vault: loads the plug-in by plugin.yml, then plays players' actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final Map<String, Command> commands = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final Map<String, Player> players = new HashMap<>();
    final Economy economy = new Economy();

    public Server() throws ReflectiveOperationException {
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
        for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
            Command command = new Command(name, yml.getString("commands." + name + ".usage", "/" + name));
            commands.put(name.toLowerCase(), command);
            for (String alias : yml.getStringList("commands." + name + ".aliases")) commands.put(alias.toLowerCase(), command);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, yml.getString("name"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) if (!line.isBlank()) server.act(line);
    }

    public Server getServicesManager() {return this;}
    public Server getPluginManager() {return this;}
    /**
     * Returns the one in-memory economy, cast to whatever class is asked for; Bukkit's
     * ServicesManager.load gives the registered provider, or null when there is none.
     */
    public <T> T load(Class<T> service) {return service.cast(economy);}
    public Command getPluginCommand(String name) {return commands.get(name.toLowerCase());}
    /**
     * Ignores the plugin argument and keeps listeners in registration order for callEvent.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}

    public void act(String line) {
        String[] words = line.trim().split(" +");
        Player player = players.computeIfAbsent(words[0], Player::new);
        try {
            switch (words[1]) {
                case "perm" -> player.permissions.add(words[2]);
                case "hold" -> player.getInventory().setItem(0, new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
                case "pay" -> economy.depositPlayer(player, Double.parseDouble(words[2]));
                case "click" -> callEvent(new InventoryClickEvent(player, Integer.parseInt(words[2]), ClickType.valueOf(words[3].toUpperCase())));
                case "look" -> {
                    player.sendMessage("balance " + economy.getBalance(player));
                    player.openInventory(player.getInventory());
                }
                default -> {
                    String label = words[1].substring(1);
                    getPluginCommand(label).execute(player, label, Arrays.copyOfRange(words, 2, words.length));
                }
            }
        } catch (Exception e) {
            System.out.println("An internal error occurred: " + (e.getCause() == null ? e : e.getCause()));
        }
    }

    void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Calls every @EventHandler method whose first parameter accepts the event; Bukkit
                // also honours handler priority and ignoreCancelled, which this stub skips.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }
}
