// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    final ItemStack[] items;
    final String title;
    public Inventory(int size, String title) {items = new ItemStack[size]; this.title = title;}
    public int getSize() {return items.length;}
    public ItemStack getItem(int slot) {return items[slot];}
    public void setItem(int slot, ItemStack item) {items[slot] = item;}
    public ItemStack getItemInMainHand() {return items[0];}
    public boolean contains(ItemStack item) {return Arrays.asList(items).contains(item);}
    public int firstEmpty() {return Arrays.asList(items).indexOf(null);}
    /**
     * No stacking, and a full inventory throws; Bukkit merges stacks and returns leftovers.
     */
    public void addItem(ItemStack item) {items[firstEmpty()] = item;}
    public void removeItem(ItemStack item) {items[Arrays.asList(items).indexOf(item)] = null;}
}
