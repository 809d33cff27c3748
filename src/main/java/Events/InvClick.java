package Events;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {
	Core_2 plugin;
	
	/**
	 * The game modes and weathers in the slot order CallClass gives them.
	 */
	private static final GameMode[] MODES = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };
	private static final String[] WEATHERS = { "clear", "rain", "thunder" };
	
	public InvClick(Core_2 instance) {
		plugin = instance;
	}
	
	/**
	 * Clicks in the plugin's views are always cancelled, so nothing can be taken out of them.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		String title = e.getInventory().getName();
		Player player = (Player) e.getWhoClicked();
		int slot = e.getSlot();
		if (title.startsWith("Inspecting : ")) {
			e.setCancelled(true);
			if (slot == 1) {
				plugin.callClass.openGamemode(player, title.substring("Inspecting : ".length()));
			}
		} else if (title.startsWith("Gamemode : ")) {
			e.setCancelled(true);
			if (slot < 0 || slot >= MODES.length) {
				return;
			}
			// The target is read from the title, since the view may outlive psa.current.
			String name = title.substring("Gamemode : ".length());
			Player target = Bukkit.getPlayer(name);
			if (target == null) {
				player.sendMessage(plugin.prefix() + ChatColor.RED + "Cannot find " + ChatColor.GRAY + name.toUpperCase());
				return;
			}
			target.setGameMode(MODES[slot]);
			player.sendMessage(plugin.prefix() + ChatColor.GREEN + "Gamemode of " + ChatColor.GRAY + target.getName() + ChatColor.GREEN + " set to " + ChatColor.GRAY + MODES[slot]);
			player.closeInventory();
		} else if (title.startsWith("Weather")) {
			e.setCancelled(true);
			if (slot < 0 || slot >= WEATHERS.length) {
				return;
			}
			World world = player.getWorld();
			world.setStorm(slot > 0);
			world.setThundering(slot > 1);
			player.sendMessage(plugin.prefix() + ChatColor.GREEN + "Weather set to " + ChatColor.GRAY + WEATHERS[slot]);
			player.closeInventory();
		}
	}
}
