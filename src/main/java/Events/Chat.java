/*
 * Filters chat in three checks: muted chat for players without bypass or op, then frozen players,
 * then words on the forbidden-words list, which are logged.
 */
package Events;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {
	Core_2 plugin;
	
	public Chat(Core_2 instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		final Player player = e.getPlayer();
		if (plugin.getConfig().getBoolean("muted-chat") == true) {
			// A mute cancel does not return, so a muted player can also get the frozen or
			// profanity message.
			if (!player.hasPermission("psa.chat.bypass") && !player.isOp()) {
				e.setCancelled(true);
				player.sendMessage(plugin.prefix() + ChatColor.RED + "Chat is currently muted!");
			} else {
				e.setCancelled(false);
			}
		}
		if (plugin.frozen.contains(player.getUniqueId())) {
			e.setCancelled(true);
			player.sendMessage(ChatColor.RED + "You are frozen!");
			return;
		}
		for (String word : e.getMessage().split(" ")) {
			// Matching is exact and case-sensitive per space-separated word: with the list
			// ["bad"], "bad!" or "Bad" pass. Only the first match is logged.
			if (plugin.getConfig().getStringList("forbidden-words").contains(word)) {
				e.setCancelled(true);
				player.sendMessage("Watch your profanity! You're actions have been logged!");
				plugin.staffLogs.add("Player: " + e.getPlayer().getName() + " said a forbidden word: " + word + " | Time: " + plugin.callClass.getDate());
				plugin.staffLogs.save();
				return;
			}
		}
	}
}
