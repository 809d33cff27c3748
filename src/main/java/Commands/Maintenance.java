/*
 * Handles /maintenance for players only: without psa.maintenance the sender is refused, otherwise
 * the flag is flipped, saved to config.yml and announced to everyone with the sender's name.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /maintenance flips the "maintenance" config flag, which Login checks, and announces who changed
 * it.
 */
public class Maintenance implements CommandExecutor{
    Core_2 plugin;
    public Maintenance(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("maintenance") && sender instanceof Player) {
            if(!sender.hasPermission("psa.maintenance")) {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return true;
            }
            // Negating the stored value makes each call a toggle, true to false and false to true.
            boolean on = !plugin.getConfig().getBoolean("maintenance");
            plugin.getConfig().set("maintenance", on);
            // Saved so Login still sees the flag after a restart.
            plugin.saveConfig();
            Bukkit.broadcastMessage(plugin.prefix() + "Maintenance has been turned " + (on ? "on" : "off") +
                    " by " + ChatColor.AQUA + ChatColor.BOLD + sender.getName());
            return true;
        }
        // The console, or any other command name, falls through to false, for which Bukkit sends
        // the usage text from plugin.yml.
        return false;
    }
}
