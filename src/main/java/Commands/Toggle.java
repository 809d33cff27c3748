/*
 * Switches a player's notification setting on and off. The setting is stored in the config under
 * "<player UUID>.send-notifications", so each player has one entry that does not depend on their
 * name. Each run flips the value, tells the player the new state and saves the config.
 */
package Commands;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Toggle implements CommandExecutor{
    Core_2 plugin;
    public Toggle(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("toggle") && sender instanceof Player) {
            Player player = (Player) sender;
            // A missing key reads as false, so the first use turns notifications ON.
            if(!plugin.getConfig().getBoolean(player.getUniqueId().toString() + ".send-notifications")) {
                plugin.getConfig().set(player.getUniqueId().toString() + ".send-notifications", true);
                sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Notifications: " + ChatColor.GRAY + "ON");
                plugin.saveConfig();
                return true;
            }

            // The first branch returns, so this check only runs when the value was already true,
            // and each call takes exactly one branch.
            if(plugin.getConfig().getBoolean(player.getUniqueId().toString() + ".send-notifications")) {
                plugin.getConfig().set(player.getUniqueId().toString() + ".send-notifications", false);
                sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Notifications: " + ChatColor.GRAY + "OFF");
                plugin.saveConfig();
                return true;
            }
        }
        return false;
    }
}
