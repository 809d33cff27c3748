/*
 * Blocks logins during maintenance and refuses players whose UUID is in bannedList.
 */
package Events;

import Core.Core_2;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Login implements Listener {
	Core_2 plugin;
	
	public Login(Core_2 instance) {
		plugin = instance;
	}
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onPlayerLogin(PlayerLoginEvent event) {
		Player player = event.getPlayer();
		// Maintenance is checked first; while it is on, the ban list is not consulted, and holders
		// of psa.maintenance.bypass enter.
		if (plugin.getConfig().getBoolean("maintenance")) {
			if (player.hasPermission("psa.maintenance.bypass")) {
				return;
			}
			event.setKickMessage(plugin.getConfig().getString("maintenance-message"));
			// KICK_FULL rejects the login with the configured maintenance text.
			event.setResult(PlayerLoginEvent.Result.KICK_FULL);
		} else if (plugin.bannedList.contains(player.getUniqueId().toString())) {
			event.setKickMessage(plugin.getConfig().getString("ban-message"));
			event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
		}
	}
}
