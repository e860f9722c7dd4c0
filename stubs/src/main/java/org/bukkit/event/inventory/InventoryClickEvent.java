// Stand-in for Bukkit's InventoryClickEvent: a click on a raw slot of a player's view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent {
    final Player player;
    final int rawSlot;
    final ClickType click;
    public InventoryClickEvent(Player player, int rawSlot, ClickType click) {this.player = player; this.rawSlot = rawSlot; this.click = click;}
    public InventoryView getView() {return player.getOpenInventory();}
    public Player getWhoClicked() {return player;}
    public int getSlot() {return rawSlot < topSize() ? rawSlot : rawSlot - topSize();}
    int topSize() {return getView().getTopInventory().getSize();}
    public ClickType getClick() {return click;}
    public Inventory getClickedInventory() {return rawSlot < 0 ? null : rawSlot < topSize() ? getView().getTopInventory() : player.getInventory();}
    /**
     * Does nothing here; in Bukkit, cancelling stops the click from moving items.
     */
    public void setCancelled(boolean cancel) {}
}
