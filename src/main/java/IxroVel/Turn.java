/*
 * Turns a chosen online player to face the opposite direction. It runs the same chain of checks as
 * the other commands here: permission, player sender, name argument, target online, and no bypass
 * permission. Any failed check messages the sender and returns false.
 */
package IxroVel;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Turn implements CommandExecutor {

	Core_2 plugin;

	public Turn(Core_2 instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,String[] args) {
		if (cmd.getName().equalsIgnoreCase("turn")){
			if(!sender.hasPermission("psa.troll.turn")){
				sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
			return false;
			}
			if(!(sender instanceof Player)){
				Bukkit.getServer().getConsoleSender().sendMessage("You cannot use this command!");
				return false;


			}
				if (args.length < 1){
					sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /turn <player>");
					return false;
				}
			
				// getPlayer returns null when no online player matches, and the not-found message
				// then echoes the typed name in upper case.
				Player p = Bukkit.getServer().getPlayer(args[0]);
				if (p == null){
					sender.sendMessage(plugin.prefix() + ChatColor.RED + "Could not find " + ChatColor.GRAY + args[0].toUpperCase());
				return false;
				}
				if(p.hasPermission("psa.troll.bypass")){
					sender.sendMessage(ChatColor.RED + "Cannot troll " + p.getName() + "!");
					return false;
				}
				// Adding 180 to the yaw reverses the facing while the position and pitch stay as
				// they were. For example, a yaw of 90 becomes 270, and a yaw of 270 becomes 450,
				// which points the same way as 90.
				Location loc = p.getLocation();
				loc.setYaw(loc.getYaw() + 180);
				// The changed location only takes effect once the player is teleported to it.
				p.teleport(loc);
				sender.sendMessage(plugin.prefix() + "You have turned " + p.getName() + " 180 degrees!");
				return true;
			}
			
			return false;
		}
		
	}
