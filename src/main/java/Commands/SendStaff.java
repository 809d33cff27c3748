/*
 * Sends a message from a player to every other online player holding psa.staff.receive. All the
 * arguments are joined into the message text. The sender gets a confirmation when the loop reaches
 * them. It needs psa.sendstaff.msg.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SendStaff implements CommandExecutor{
    Core_2 plugin;
    public SendStaff(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("sendstaff") && sender instanceof Player) {
            if(!sender.hasPermission("psa.sendstaff.msg")) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return true;
            }

            if(args.length < 1) {
                sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /sendstaff <message>");
                return true;
            }

            String message = "";
            // The loop starts at index 0 because there is no target argument, so "/sendstaff need
            // help" gives "need help ".
            for(int i = 0; i < args.length; i++) {
                String arg = args[i] + " ";
                message += arg;
            }

            for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                // The sender is skipped for the staff message and gets the confirmation instead;
                // the sender is online, so they meet this branch once.
                if(p != sender) {
                    // Other players without psa.staff.receive are skipped.
                    if(p.hasPermission("psa.staff.receive")) p.sendMessage(plugin.prefix() +
                            ChatColor.GOLD + "Staff Message from: " + sender.getName() + ".\n" + ChatColor.RESET + ChatColor.RED +
                            message);
                } else {
                    p.sendMessage(plugin.prefix() + ChatColor.GOLD + "Your message has been sent!");
                }
            }

            return false;
        }
        return false;
    }
}
