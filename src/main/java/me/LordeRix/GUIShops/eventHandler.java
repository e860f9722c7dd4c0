/*
 * Handles clicks in the windows opened by the shop commands and tells them apart by their titles.
 * In a window titled with "Remove Items", a click in the top inventory deletes the config entry
 * whose index equals the slot and clears that slot. In a shop window, whose title is the
 * gold-coloured name of a top-level config key, a left click buys the slot's stored item through
 * the Vault economy. A right click sells a matching stack from the player's inventory. Because the
 * windows were filled index-for-slot, the clicked slot number is used directly as the item index.
 */
package me.LordeRix.GUIShops;

import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class eventHandler implements Listener {
    shopsMain plugin;
    public eventHandler(shopsMain instance) {plugin = instance;}
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        InventoryView invV = e.getView();
        Player p = (Player) e.getWhoClicked();
        Integer slot = e.getSlot();
        // Every click in the removal window is cancelled, even in the player's own inventory
        // below, so no item can be taken out of the window.
        if(invV.getTitle().contains("Remove Items")) {
            e.setCancelled(true);
            if(e.getClickedInventory() != invV.getTopInventory()) {return;}
            String[] title = invV.getTitle().split(":");
            String shopName = title[1].trim();
            // Nulling the index frees it, so the add command's search for a free index can reuse
            // it.
            plugin.getConfig().set(shopName+".Items."+slot, null);
            plugin.saveConfig();
            plugin.reloadConfig();
            e.getClickedInventory().setItem(slot, null);
            return;
        }
        // Clicks in the player's own inventory while a shop is open are left uncancelled.
        if(e.getClickedInventory() != invV.getTopInventory()) {return;}
        if(e.getClick().isLeftClick()) {
            // getKeys(false) gives only top-level keys, which are the shop names.
            Set<String> sections = plugin.getConfig().getKeys(false);
            for(String shopName : sections) {
                if(invV.getTitle().equals(ChatColor.GOLD + shopName)) {
                    // Empty slots have no stored item
                    if(!plugin.getConfig().isConfigurationSection(shopName + ".Items." + slot + ".Item")) {
                        continue;
                    }
                    ItemStack item = ItemStack.deserialize(plugin.getConfig().getConfigurationSection(shopName + ".Items." + slot + ".Item").getValues(true));
                    // Left clicks are cancelled only after a stored item is found at the slot.
                    e.setCancelled(true);
                    Economy eco = shopsMain.getEcon();
                    // getInt yields 0 when no Buy-Price is stored, as for the placeholder written
                    // at shop creation.
                    Integer buy = plugin.getConfig().getInt(shopName+".Items."+slot+".Buy-Price");
                    double playerBal = eco.getBalance(p);
                    // No money moves when the inventory has no empty slot; otherwise, with a
                    // balance of 15 and a price of 10, 10 is withdrawn and the item is given.
                    if(p.getInventory().firstEmpty() == -1) {p.sendMessage(ChatColor.RED + "Your Inventory Is Full.");}
                    else if(playerBal >= buy) {
                        eco.withdrawPlayer(p, buy);
                        p.getInventory().addItem(item);
                    }
                    else {
                        p.sendMessage(ChatColor.RED + "You Do Not Have Enough Money To Purchase This Item.");
                    }
                }
            }
        }
        if(e.getClick().isRightClick()) {
            Economy eco = shopsMain.getEcon();
            Set <String> sections = plugin.getConfig().getKeys(false);
            for(String shopName : sections) {
                if(e.getView().getTitle().equals(ChatColor.GOLD + shopName)) {
                   // Unlike a left click, a right click is cancelled before the empty-slot check.
                   e.setCancelled(true);
                   // Empty slots have no stored item
                   if(!plugin.getConfig().isConfigurationSection(shopName + ".Items." + slot + ".Item")) {
                       continue;
                   }
                   ItemStack item = ItemStack.deserialize(plugin.getConfig().getConfigurationSection(shopName + ".Items." + slot + ".Item").getValues(true));
                   Integer sell = plugin.getConfig().getInt(shopName+".Items."+slot+".Sell-Price");
                   // Inventory.contains(ItemStack) needs a stack that matches the stored one
                   // exactly, amount included, and the stored item lacks the price lore added for
                   // display.
                   if(p.getInventory().contains(item)) {
                    p.getInventory().removeItem(item);
                    eco.depositPlayer(p,sell);
                    p.sendMessage(ChatColor.GREEN + "Your balance has increased by: " + ChatColor.WHITE + sell);
                   }
                   else {
                       p.sendMessage(ChatColor.RED + "You do not have the item you are trying to sell.");
                   }
                }
            }
        }
    }
    
}
