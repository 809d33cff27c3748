// Stand-in for the Bukkit API (1.13): a connected player.
package org.bukkit.entity;

import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity {
    void kickPlayer(String message);

    void sendPluginMessage(Plugin source, String channel, byte[] message);

    double getHealth();

    int getFoodLevel();

    Player getKiller();
}
