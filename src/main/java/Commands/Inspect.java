/*
 * Opens an inspection view of an online player for the sender. The target's name is written to the
 * config under psa.current.<sender name>.inspect, and the config is saved before
 * plugin.callClass.openInspect is called for the sender. The inspection is then added to the staff
 * log, which is saved.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Inspect implements CommandExecutor{
    Core_2 plugin;
    public Inspect(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("inspect") && sender instanceof Player) {
            Player player = (Player) sender;
            if(!sender.hasPermission("psa.inspect.player")) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return true;
            }
            if(args.length < 1) {
                sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /inspect <player>");
                return true;
            }
            if(Bukkit.getPlayer(args[0]) == null) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Cannot find " + ChatColor.GRAY +
                        args[0].toUpperCase());
                return true;
            }

            // Bukkit.getPlayer can match a partial name, so typing "ste" may resolve to "Steve";
            // the stored value is the resolved name.
            String target = Bukkit.getPlayer(args[0]).getName();
            // The key contains the sender's name, so each staff member has one entry, and it is
            // overwritten by their next inspect.
            plugin.getConfig().set("psa.current." + player.getName() + ".inspect", target);
            plugin.saveConfig();
            plugin.callClass.openInspect(player);


            plugin.staffLogs.add("Inspected: " + target + " | Inspector: " + sender.getName() +
                    " | Time: " + plugin.callClass.getDate());
            plugin.staffLogs.save();
            return true;
        }
        return false;
    }
}
