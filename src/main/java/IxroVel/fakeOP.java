/*
 * Sends a chosen online player a yellow chat line claiming they are now op, without granting any
 * permissions. The checks are the same as for the other commands here: the sender's permission,
 * that the sender is a player, that a name argument was given, that the target is online, and that
 * the target lacks the bypass permission.
 */
package IxroVel;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fakeOP implements CommandExecutor {

	Core_2 plugin;

	public fakeOP(Core_2 instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,String[] args) {
		if (cmd.getName().equalsIgnoreCase("fakeop")){
			if(!sender.hasPermission("psa.troll.fakeop")){
				sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
			return false;
			}
			if(!(sender instanceof Player)){
				Bukkit.getServer().getConsoleSender().sendMessage("You cannot use this command!");
				return false;


			}
				if (args.length < 1){
					sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /fakeop <player>");
					return false;
				}
			
				Player p = Bukkit.getServer().getPlayer(args[0]);
				// No online match for the typed name leaves p null, and the reply shows that name
				// upper-cased.
				if (p == null){
					sender.sendMessage(plugin.prefix() + ChatColor.RED + "Could not find " + ChatColor.GRAY + args[0].toUpperCase());
				return false;
				}
				if(p.hasPermission("psa.troll.bypass")){
					sender.sendMessage(ChatColor.RED + "Cannot troll " + p.getName() + "!");
					return false;
				}
				// The alternate colour code &e turns the text yellow, and only the target sees it.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				 "&eYou are now op!"));
				sender.sendMessage(plugin.prefix() + "You have fake opped " + p.getName());
				return true;
			}
			
			// Reached only when the command name is not fakeop.
			return false;
		}
		
	}
