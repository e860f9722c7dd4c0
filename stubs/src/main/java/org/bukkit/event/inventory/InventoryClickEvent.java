// Stand-in for Bukkit's InventoryClickEvent: a click on the inventory that a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent {
    final Player player;
    final int slot;
    final ClickType click;
    public InventoryClickEvent(Player player, int slot, ClickType click) {this.player = player; this.slot = slot; this.click = click;}
    public InventoryView getView() {return player.getOpenInventory();}
    public Player getWhoClicked() {return player;}
    public int getSlot() {return slot;}
    public ClickType getClick() {return click;}
    public Inventory getClickedInventory() {return getView().getTopInventory();}
    // No click moves an item here: nothing to cancel.
    public void setCancelled(boolean cancel) {}
}
