/*
 * Sends custom quit notices for players who already have a config section.
 */
package Events;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
	Core_2 plugin;
	
	public Quit(Core_2 instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		if (!plugin.getConfig().getBoolean("custom-join-quit-messages")) {
			return;
		}
		// Players with no UUID section keep the vanilla quit message; Join creates that section on
		// first join.
		if (plugin.getConfig().contains(player.getUniqueId().toString())) {
			e.setQuitMessage(null);
			if (plugin.getConfig().getBoolean(player.getUniqueId() + ".send-notifications")) {
				for (Player p : Bukkit.getServer().getOnlinePlayers()) {
					// The label follows the leaving player's op or psa.staff.quit permission.
					if (!player.isOp() && !player.hasPermission("psa.staff.quit")) {
						e.setQuitMessage(null);
						p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "Player >> " + ChatColor.RESET + ChatColor.GRAY + "[" + ChatColor.RED + "-" + ChatColor.GRAY + "] " + ChatColor.GRAY + player.getName());
					} else {
						e.setQuitMessage(null);
						p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Staff >> " + ChatColor.RESET + ChatColor.GRAY + "[" + ChatColor.RED + "-" + ChatColor.GRAY + "] " + ChatColor.GRAY + player.getName());
					}
				}
			}
			// Saving here writes any unsaved config changes to disk when a player with a section
			// leaves.
			plugin.saveConfig();
			return;
		} else {
			return;
		}
	}
}
