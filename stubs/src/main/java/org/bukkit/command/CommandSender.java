// Stand-in for the Bukkit API (1.13): a player or the console that sends commands.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();
}
