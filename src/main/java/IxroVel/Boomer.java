/*
 * Handles the boom command by setting off an explosion at a chosen online player's position. The
 * checks run in a fixed order: the sender's permission, that the sender is a player, that a name
 * argument was given, that the target is online, and that the target lacks the bypass permission.
 * Each failed check messages the sender and returns false.
 */
package IxroVel;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Boomer implements CommandExecutor {

	Core_2 plugin;

	public Boomer(Core_2 instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,String[] args) {
		if (cmd.getName().equalsIgnoreCase("boom")){
			if(!sender.hasPermission("psa.troll.boom")){
				sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
			return false;
			}
			// Console senders are refused, and the refusal is sent straight to the console sender.
			if(!(sender instanceof Player)){
				Bukkit.getServer().getConsoleSender().sendMessage("You cannot use this command!");
				return false;


			}
				if (args.length < 1){
					sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /boom <player>");
					return false;
				}
			
				Player p = Bukkit.getServer().getPlayer(args[0]);
				if (p == null){
					sender.sendMessage(plugin.prefix() + ChatColor.RED + "Could not find " + ChatColor.GRAY + args[0].toUpperCase());
				return false;
				}
				// This message, unlike the others, is sent without the plugin prefix.
				if(p.hasPermission("psa.troll.bypass")){
					sender.sendMessage(ChatColor.RED + "Cannot troll " + p.getName() + "!");
					return false;
				}
				// With power 3.0 and both flags false, the blast sets no fire and breaks no
				// blocks.
				p.getLocation().getWorld().createExplosion(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), 3.0F, false, false);
				sender.sendMessage(plugin.prefix() + "You have boomed " + p.getName());
				return true;
			}
			
			// Reached only when the command name is not boom.
			return false;
		}
		
	}
