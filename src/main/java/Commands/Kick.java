/*
 * Kicks an online player for a reason after the permission, argument and online checks. The reason
 * is shown to the kicked player, and staff holding psa.staff.receive are told about the kick. A
 * timestamped entry goes into the staff log, which is saved before the sender gets a confirmation.
 * A console sender or a different command name returns false without doing anything.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor{
    Core_2 plugin;
    public Kick(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("kick") && sender instanceof Player) {
            if(!sender.hasPermission("psa.kick.player")) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return true;
            }
            // A name and at least one reason word are needed.
            if(args.length < 2) {
                sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /kick <player> <reason>");
                return true;
            }
            if(Bukkit.getPlayer(args[0]) == null) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Cannot find " + ChatColor.GRAY +
                        args[0].toUpperCase());
                return true;
            }

            Player target = Bukkit.getServer().getPlayer(args[0]);
            String reason = "";
            // The words are joined with a space after each one, so the reason ends with a trailing
            // space.
            for(int i = 1; i < args.length; i++) {
                String arg = args[i] + " ";
                reason += arg;
            }
            if(target != null) {
                // The player sees the reason on the disconnect screen.
                target.kickPlayer(reason);
                for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                    if(p.hasPermission("psa.staff.receive")) p.sendMessage(
                            "Player: " + args[0] + " kicked for: " + ChatColor.GRAY + reason);
                }
            }

            // The log records the name as typed, not the resolved player name.
            plugin.staffLogs.add("Kicked: " + args[0] + " | Kicker: " + sender.getName() +
                    " | Reason: " + reason + " | Time: " + plugin.callClass.getDate());
            plugin.staffLogs.save();
            sender.sendMessage(ChatColor.GREEN + args[0] + " has been kicked from the server!");

            return false;
        }
        return false;
    }
}
