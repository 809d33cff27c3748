// Stand-in for the Bukkit API (1.13): marks a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
