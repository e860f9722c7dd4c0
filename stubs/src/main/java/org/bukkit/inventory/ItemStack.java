// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    final Material type;
    final int amount;
    List<String> lore;
    public ItemStack(Material type) {this(type, 1);}
    public ItemStack(Material type, int amount) {this.type = type; this.amount = amount;}
    /**
     * The meta shares this stack's lore list instead of a copy, as Bukkit returns.
     */
    public ItemMeta getItemMeta() {return new ItemMeta(lore);}
    public void setItemMeta(ItemMeta meta) {lore = meta.getLore();}

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        if (lore != null) map.put("lore", lore);
        return map;
    }

    public static ItemStack deserialize(Map<String, Object> map) {
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
        item.lore = (List<String>) map.get("lore");
        return item;
    }

    public boolean equals(Object o) {return o instanceof ItemStack && serialize().equals(((ItemStack) o).serialize());}
    public String toString() {return type + " x" + amount + (lore == null ? "" : " " + lore);}
}
