/*
 * Freezes an online player for a reason. After the permission, argument and online checks, it
 * joins the reason and messages both the target and the sender. The target's UUID goes into the
 * plugin.frozen collection and, as a string, into frozenList, which is saved straight away. The
 * action is written to the staff log, and every online player holding psa.staff.receive is told
 * about it.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Freeze implements CommandExecutor{
    Core_2 plugin;
    public Freeze(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("freeze") && sender instanceof Player) {
            if(!sender.hasPermission("psa.freeze.player")) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return true;
            }
            // The reason is required, so "/freeze Steve" alone shows the usage line.
            if(args.length < 2) {
                sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /freeze <player> <reason>");
                return true;
            }
            if(Bukkit.getPlayer(args[0]) == null) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Cannot find " + ChatColor.GRAY +
                        args[0].toUpperCase());
                return true;
            }
            Player target = Bukkit.getServer().getPlayer(args[0]);
            String reason = "";
            // Each word gets a trailing space, so "x ray" becomes "x ray ".
            for(int i = 1; i < args.length; i++) {
                String arg = args[i] + " ";
                reason += arg;
            }

            target.sendMessage(plugin.prefix() + ChatColor.GOLD + "You have been " + ChatColor.GRAY +
                    "frozen " + ChatColor.GOLD + "by " + ChatColor.GRAY + sender.getName() + ".");
            sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Sucessfully " + ChatColor.GRAY +
                    "froze " + ChatColor.GREEN + target.getName());
            // frozen takes the UUID object itself, while frozenList below takes its string form
            // and is saved at once.
            plugin.frozen.add(target.getUniqueId());

            // The log uses the resolved player name, but the staff notice below uses the name as
            // typed.
            plugin.staffLogs.add("Froze: " + target.getName() + " | Freezer: " + sender.getName() + " | Reason: " +
            reason + " | Time: " + plugin.callClass.getDate());
            plugin.staffLogs.save();

            plugin.frozenList.add(target.getUniqueId().toString());
            plugin.frozenList.save();

            // The sender also gets this notice if they hold psa.staff.receive.
            for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                if(p.hasPermission("psa.staff.receive")) p.sendMessage(
                        "Player: " + args[0] + " has been frozen. Reason: " + ChatColor.GRAY + reason);
            }

            return true;
        }

        return false;
    }
}
