/*
 * Clears the chat of one online player by sending 50 blank lines to that player only. It needs
 * psa.clearchat.player. Nobody else is told, and nothing is logged.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerClearChat implements CommandExecutor{
    Core_2 plugin;
    public PlayerClearChat(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("playerclearchat") && sender instanceof Player) {
            Player player = (Player) sender;
            if(player.hasPermission("psa.clearchat.player")) {
                // The target's name is the only argument that is read; any extra words are
                // ignored.
                if(args.length < 1) {
                    player.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /playerclearchat <player>");
                    return false;
                }
                // getServer().getPlayer finds only online players, so an offline or unknown name
                // gets the error message.
                Player p = Bukkit.getServer().getPlayer(args[0]);
                if(p == null) {
                    player.sendMessage(plugin.prefix() + ChatColor.RED + "Cannot find " + ChatColor.GRAY +
                            args[0].toUpperCase());
                    return true;
                }
                // Only the target's chat window scrolls, unlike the broadcast loop in the
                // server-wide clear.
                for(int i = 0; i < 50; i++) {
                    p.sendMessage(" ");
                }
                return true;
            } else {
                player.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return false;
            }
        }
        return false;
    }
}
