// Stand-in for the Bukkit API (1.13): what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
