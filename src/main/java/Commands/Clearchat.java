/*
 * Clears chat for everyone by broadcasting 50 blank lines, then announces who cleared it. It adds
 * a timestamped entry to the staff log and saves the log right away. Only a player with
 * psa.clearchat can run it.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clearchat implements CommandExecutor{
    Core_2 plugin;
    public Clearchat(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("clearchat") && sender instanceof Player) {

            if(!sender.hasPermission("psa.clearchat")) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return false;
            }

            // Fifty single-space broadcasts push earlier messages up and out of view; a smaller
            // count leaves recent lines visible.
            for(int i = 0; i < 50; i++) {
                Bukkit.broadcastMessage(" ");
            }

            Bukkit.broadcastMessage("Chat cleared by " + ChatColor.AQUA + ChatColor.BOLD + sender.getName());
            plugin.staffLogs.add("Chat Cleared By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
            plugin.staffLogs.save();
            return true;
        }
        return false;
    }
}
