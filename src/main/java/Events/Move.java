package Events;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Move implements Listener {
	Core_2 plugin;
	
	public Move(Core_2 instance) {
		plugin = instance;
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		// Any move event, including head rotation, is cancelled. The message is sent on every
		// event. Moves another plugin already cancelled are skipped, so the else never lifts that.
		if (plugin.frozen.contains(player.getUniqueId()) || plugin.frozenList.contains(e.getPlayer().getUniqueId().toString())) {
			e.setCancelled(true);
			player.sendMessage(ChatColor.RED + "You are frozen!");
		} else {
			e.setCancelled(false);
		}
	}
}
