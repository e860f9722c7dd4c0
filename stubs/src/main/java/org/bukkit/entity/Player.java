// Stand-in for Bukkit's Player: what it sees is printed; slot 0 of its inventory is the main hand.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {
    final String name;
    public final Set<String> permissions = new HashSet<>();
    /**
     * Only 36 slots titled Crafting; Bukkit's PlayerInventory also has armour and off-hand slots.
     */
    final Inventory inventory = new Inventory(36, "Crafting");
    InventoryView view = new InventoryView(inventory);
    public Player(String name) {this.name = name;}
    public boolean hasPermission(String permission) {return permissions.contains(permission);}
    public Inventory getInventory() {return inventory;}
    public InventoryView getOpenInventory() {return view;}
    public void sendMessage(String message) {System.out.println("[" + name + "] " + message);}

    public void openInventory(Inventory inv) {
        view = new InventoryView(inv);
        sendMessage("opens " + view.getTitle());
        for (int i = 0; i < inv.getSize(); i++) if (inv.getItem(i) != null) sendMessage(i + ": " + inv.getItem(i));
    }
}
