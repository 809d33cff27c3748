// Stand-in for the Bukkit API (1.13): something that happens on the server.
package org.bukkit.event;

public abstract class Event {
}
