// Stand-in for the Bukkit API (1.13): the order in which handlers are called, lowest first.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
