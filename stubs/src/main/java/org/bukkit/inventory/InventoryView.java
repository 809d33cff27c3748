// Stand-in for the Bukkit API (1.13): an inventory a player has open.
package org.bukkit.inventory;

public abstract class InventoryView {
}
