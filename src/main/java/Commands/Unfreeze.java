/*
 * Handles /unfreeze <player> <reason> for players with psa.unfreeze.player. It checks that the
 * target is online and joins the remaining arguments into a reason. It then messages both sides,
 * appends and saves a staffLogs entry, and removes the target from the persisted frozenList and
 * the in-memory frozen set, which together decide freezing in Move. Online holders of
 * psa.staff.receive get a notice; senders that are not players get no reply.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unfreeze implements CommandExecutor {
	Core_2 plugin;
	
	public Unfreeze(Core_2 instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("unfreeze")) {
			if (sender instanceof Player) {
				if (!sender.hasPermission("psa.unfreeze.player")) {
					sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
					return true;
				}
				// At least two arguments are needed, the name and one reason word, so an empty
				// reason is never logged.
				if (args.length < 2) {
					sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /unfreeze <player> <reason>");
					return true;
				}
				if (Bukkit.getPlayer(args[0]) == null) {
					sender.sendMessage(plugin.prefix() + ChatColor.RED + "Cannot find " + ChatColor.GRAY + args[0].toUpperCase());
					return true;
				}
				final Player target = Bukkit.getServer().getPlayer(args[0]);
				String reason = "";
				// The reason is the arguments from index 1 on, each followed by a space;
				// {"Steve","too","cold"} gives "too cold " with a trailing space.
				for (int i = 1; i < args.length; i++) {
					String arg = args[i] + " ";
					reason = reason + arg;
				}
				target.sendMessage(plugin.prefix() + ChatColor.GOLD + "You have been " + ChatColor.GRAY + "unfrozen " + ChatColor.GOLD + "by " + ChatColor.GRAY + sender.getName() + ".");
				sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Sucessfully " + ChatColor.GRAY + "unfroze " + ChatColor.GREEN + target.getName());
				plugin.staffLogs.add("Unfroze: " + target.getName() + " | Freezer: " + sender.getName() + " | Reason: " + reason + " | Time: " + plugin.callClass.getDate());
				plugin.staffLogs.save();
				// frozenList keys are UUID strings while frozen holds UUID objects, so each
				// removal uses its own form; both are cleared even if the target was in only one.
				plugin.frozenList.remove(target.getUniqueId().toString());
				plugin.frozenList.save();
				plugin.frozen.remove(target.getUniqueId());
				for (final Player p : Bukkit.getServer().getOnlinePlayers()) {
					if (p.hasPermission("psa.staff.receive")) {
						// The notice shows args[0] as typed, not target.getName(), so its case can
						// differ from the real name.
						p.sendMessage("Player: " + args[0] + " has been unfrozen. Reason: " + ChatColor.GRAY + reason);
					}
				}
			}
		}
		return false;
	}
}
