/*
 * Sends custom join notices and creates each player's settings section on their first join.
 */
package Events;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	Core_2 plugin;
	
	public Join(Core_2 instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// On first join only the send-notifications default is written, and the method returns
		// before the custom message check, so the vanilla join message stays.
		if (!plugin.getConfig().contains(player.getUniqueId().toString())) {
			plugin.getConfig().set(player.getUniqueId() + ".send-notifications", true);
			plugin.saveConfig();
			return;
		}
		if (!plugin.getConfig().getBoolean("custom-join-quit-messages")) {
			return;
		}
		if (plugin.getConfig().contains(player.getUniqueId().toString())) {
			// With custom messages on, the vanilla line is always hidden; if send-notifications is
			// false, nobody sees a join notice.
			e.setJoinMessage(null);
			if (plugin.getConfig().getBoolean(player.getUniqueId() + ".send-notifications")) {
				for (Player p : Bukkit.getServer().getOnlinePlayers()) {
					// The Player or Staff label depends on the joining player's op or
					// psa.staff.join, not on the receiver; every online player, including the
					// joiner, gets the line.
					if (!player.isOp() && !player.hasPermission("psa.staff.join")) {
						e.setJoinMessage(null);
						p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "Player >> " + ChatColor.RESET + ChatColor.GRAY + "[" + ChatColor.GREEN + "+" + ChatColor.GRAY + "] " + ChatColor.GRAY + player.getName());
					} else {
						e.setJoinMessage(null);
						p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Staff >> " + ChatColor.RESET + ChatColor.GRAY + "[" + ChatColor.GREEN + "+" + ChatColor.GRAY + "] " + ChatColor.GRAY + player.getName());
					}
				}
			}
			return;
		} else {
			return;
		}
	}
}
