/*
 * Runs the plugin's shop commands, keeping every shop in the plugin config as a top-level section
 * whose "Items" subsection maps numeric indices to a serialized item plus a buy and a sell price.
 * Create, add and delete change that config, then save it to disk and reload it. Open and remove
 * build 36-slot windows in which each stored index is placed at the slot with the same number. The
 * listener later reads each window's title and slot to find the shop and item.
 */
package me.LordeRix.GUIShops;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class commandHandler implements CommandExecutor{
    shopsMain plugin;
    public commandHandler(shopsMain instance) {
        plugin = instance;
    }


    /**
     * A branch runs only when the command name matches and the sender has that branch's
     * permission; anything else, including a non-player sender, falls through to false, which
     * Bukkit answers by showing the command's usage.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            if(command.getName().equalsIgnoreCase("GUIShopCreate") && sender.hasPermission("GUIShops.Admin")) {
                String shopName = args[0];
                // The placeholder potato goes to index 0 so that the new shop's "Items" section
                // exists, which the add command needs for its index search.
                ItemStack item = new ItemStack(Material.POTATO);
                ItemMeta im = item.getItemMeta();
                ArrayList<String> lore = new ArrayList<String>();
                lore.add("Default Item");
                lore.add("Remove me with /gsr <shop name>");
                im.setLore(lore);
                item.setItemMeta(im);
                plugin.getConfig().createSection(shopName);
                plugin.getConfig().createSection(shopName +".Items");
                // serialize() turns the stack into a map stored as a nested section; the open,
                // remove and click code rebuild it with ItemStack.deserialize.
                plugin.getConfig().set(shopName+".Items.0.Item", item.serialize());
                plugin.saveConfig();
                plugin.reloadConfig();
                return true;
            }
            if(command.getName().equalsIgnoreCase("GUIShopAdd") && sender.hasPermission("GUIShops.Admin")) {
                    String shopName = args[0];
                    // For example, "/GUIShopAdd farm 10 4" stores Buy-Price 10 and Sell-Price 4
                    // for the held item.
                    Integer buy = Integer.parseInt(args[1]);
                    Integer sell = Integer.parseInt(args[2]);
                    // The held stack is stored with its amount, so the shop later buys and sells
                    // stacks of that size.
                    ItemStack item = ((Player) sender).getInventory().getItemInMainHand();
                    // Find the first free item index in this shop
                    Integer i = 0;
                    // With indices 0, 1 and 3 set, the loop stops at 2, so a gap left by a removal
                    // is filled before new indices are used.
                    while(plugin.getConfig().getConfigurationSection(shopName+".Items.").isSet(Integer.toString(i))) {
                        i++;
                    }
                    // The set calls below replace these empty sections with the item map and the
                    // two prices.
                    plugin.getConfig().createSection(shopName+".Items."+i);
                    plugin.getConfig().createSection(shopName+".Items."+i+".Item");
                    plugin.getConfig().createSection(shopName+".Items."+i+".Buy-Price");
                    plugin.getConfig().createSection(shopName+".Items."+i+".Sell-Price");
                    plugin.getConfig().set(shopName+".Items."+i+".Item", item.serialize());
                    plugin.getConfig().set(shopName+".Items."+i+".Buy-Price", buy);
                    plugin.getConfig().set(shopName+".Items."+i+".Sell-Price", sell);
                    plugin.saveConfig();
                    plugin.reloadConfig();
                    return true;
            }
            if(command.getName().equalsIgnoreCase("GUIShopRemove") && sender.hasPermission("GUIShops.Admin")) {
                    String shopName = args[0];
                    // The listener splits this title at ':' and trims the rest to recover the shop
                    // name.
                    Inventory inv = Bukkit.createInventory(null, 36, "Remove Items: "+shopName);
                    // Only indices 0 to 35 are shown; higher indices are never placed in the
                    // window.
                    for(int i = 0; i <inv.getSize(); i++) {
                        if(plugin.getConfig().getConfigurationSection(shopName+".Items.").isSet(Integer.toString(i))) {
                            ItemStack item = ItemStack.deserialize(plugin.getConfig().getConfigurationSection(shopName+".Items."+i+".Item").getValues(true));
                            if(item!=null) {
                                ItemMeta im = item.getItemMeta();
                                ArrayList<String> lore = new ArrayList<String>();
                                // The item's own lore is replaced, leaving just the removal hint.
                                lore.add("");
                                lore.add(ChatColor.RED + "Left Click To Remove");
                                im.setLore(lore);
                                item.setItemMeta(im);
                                inv.setItem(i,item);
                            }
                        }
                    }
                    Player p = (Player) sender;
                    p.openInventory(inv);
                    return true;
            }
            if(command.getName().equalsIgnoreCase("GUIShopOpen") && sender.hasPermission("GUIShops.Open")) {
                    String shopName = args[0];
                    // The listener identifies a shop window by comparing its title with exactly
                    // this gold colour code followed by the shop name.
                    Inventory inv = Bukkit.createInventory(null, 36, ChatColor.GOLD + shopName);
                    for (int i = 0; i < inv.getSize(); i++) {
                        if (plugin.getConfig().getConfigurationSection(shopName + ".Items").isSet(Integer.toString(i))) {
                            ItemStack item = ItemStack.deserialize(plugin.getConfig().getConfigurationSection(shopName + ".Items." + i + ".Item").getValues(true));
                            if (item != null) {
                                String buy = plugin.getConfig().getString(shopName+".Items."+i+".Buy-Price");
                                String sell = plugin.getConfig().getString(shopName+".Items."+i+".Sell-Price");
                                ItemMeta im = item.getItemMeta();
                                ArrayList<String> lore = new ArrayList<String>();
                                // Existing lore is copied first, so the price lines are appended
                                // after the item's own text.
                                if(im.hasLore()) {
                                    for(String l : im.getLore()) {
                                        lore.add(l);
                                    }
                                }
                                lore.add("");
                                lore.add(ChatColor.GOLD + "Left Click To Buy: " + buy);
                                lore.add("");
                                lore.add(ChatColor.GREEN + "Right Click To Sell: " + sell);
                                im.setLore(lore);
                                item.setItemMeta(im);
                                inv.setItem(i, item);
                            }
                        }
                    }
                    Player p = (Player) sender;
                    p.openInventory(inv);
                    return true;
            }
            if(command.getName().equalsIgnoreCase("GUIShopDelete") && sender.hasPermission("GUIShops.Admin")) {
                    String shopName = args[0];
                    // Setting the shop key to null drops the whole section, items included.
                    plugin.getConfig().set(shopName, null);
                    plugin.saveConfig();
                    plugin.reloadConfig();
                    return true;
            }
            if(command.getName().equalsIgnoreCase("GUIShopReload") && sender.hasPermission("GUIShops.Admin")) {
                // Only reloads from disk, so edits made to the file by hand take effect without a
                // save.
                plugin.reloadConfig();
                return true;
            }
        }
        return false;
    }
}
