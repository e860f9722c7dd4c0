// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {POTATO, DIAMOND}
