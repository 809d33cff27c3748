/*
 * Sends a chosen online player a yellow chat line saying they are no longer op, and changes
 * nothing about their actual operator status. It runs the usual checks first: sender permission,
 * player sender, a name argument, the target online, and no bypass permission.
 */
package IxroVel;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fakeDEOP implements CommandExecutor {

	Core_2 plugin;

	public fakeDEOP(Core_2 instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,String[] args) {
		if (cmd.getName().equalsIgnoreCase("fakedeop")){
			if(!sender.hasPermission("psa.troll.fakedeop")){
				sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
			return false;
			}
			if(!(sender instanceof Player)){
				Bukkit.getServer().getConsoleSender().sendMessage("You cannot use this command!");
				return false;


			}
				// Only args[0] is read, so any extra arguments are ignored.
				if (args.length < 1){
					sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /fakedeop <player>");
					return false;
				}
			
				Player p = Bukkit.getServer().getPlayer(args[0]);
				if (p == null){
					sender.sendMessage(plugin.prefix() + ChatColor.RED + "Could not find " + ChatColor.GRAY + args[0].toUpperCase());
				return false;
				}
				if(p.hasPermission("psa.troll.bypass")){
					sender.sendMessage(ChatColor.RED + "Cannot troll " + p.getName() + "!");
					return false;
				}
				// The &e code is translated into yellow colouring before the line is sent to the
				// target alone.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				 "&eYou are no longer op!"));
				// The sender gets confirmation, and the command returns true only on this path.
				sender.sendMessage(plugin.prefix() + "You have fake deopped " + p.getName());
				return true;
			}
			
			return false;
		}
		
	}
