/*
 * Opens the weather inventory from CallClass for a player sender holding psa.weather; other
 * senders get no reply.
 */
package Commands;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor {
	Core_2 plugin;
	
	public Weather(Core_2 instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("uweather")) {
			if (sender instanceof Player) {
				final Player player = (Player) sender;
				if (!player.hasPermission("psa.weather")) {
					player.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
					return true;
				}
				// The GUI's clicks are handled elsewhere; this command only opens it.
				plugin.callClass.openWeatherGUI(player);
			}
		}
		return false;
	}
}
