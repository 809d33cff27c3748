/*
 * Toggles a server-wide chat mute stored in the config key muted-chat. A player with psa.chat.mute
 * flips the value, and everyone sees a broadcast naming who muted or unmuted the chat. The config
 * is saved after each flip.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mutechat implements CommandExecutor{
    Core_2 plugin;
    public Mutechat(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("mutechat") && sender instanceof Player) {
            if(!sender.hasPermission("psa.chat.mute")) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return false;
            }
            // getBoolean returns false for a missing key, so the first use mutes the chat.
            if(!plugin.getConfig().getBoolean("muted-chat")) {
                plugin.getConfig().set("muted-chat", true);
                // The flag in memory changes before the broadcast, and it is saved to disk just
                // after.
                Bukkit.broadcastMessage(plugin.prefix() + "Chat has been muted by " +
                        ChatColor.AQUA + ChatColor.BOLD + sender.getName());
                plugin.saveConfig();
                return true;
            } else {
                plugin.getConfig().set("muted-chat", false);
                Bukkit.broadcastMessage(plugin.prefix() + "Chat has been unmuted by " +
                        ChatColor.AQUA + ChatColor.BOLD + sender.getName());
                plugin.saveConfig();
                return true;
            }
        }
        return false;
    }
}
