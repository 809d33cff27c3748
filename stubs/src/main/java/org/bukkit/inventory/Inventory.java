// Stand-in for the Bukkit API (1.13): a titled grid of item slots.
package org.bukkit.inventory;

public interface Inventory {
    String getName();

    void setItem(int index, ItemStack item);

    ItemStack getItem(int index);
}
