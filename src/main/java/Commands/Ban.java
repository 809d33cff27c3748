/*
 * Bans an online player for a reason: it checks the two permission nodes, the argument count and
 * that the target is online, then kicks the target with the joined reason and tells staff holding
 * psa.staff.receive. The plugin instance from the constructor supplies the message prefix, the
 * date text and the two lists written here. The ban goes into the staff log and the banned list,
 * and both are saved before the sender is told it worked.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban implements CommandExecutor{
    Core_2 plugin;
    public Ban(Core_2 instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only a player sender running "ban" gets past this test; the console or any other command
        // name returns false.
        if (cmd.getName().equalsIgnoreCase("ban") && sender instanceof Player) {
            // Both nodes are required, so holding psa.ban.player alone gets the permission
            // message.
            if(sender.hasPermission("psa.ban.player") && sender.hasPermission("essentials.ban")) {
                // A name and at least one reason word are needed; "/ban Steve spam" gives args
                // length 2.
                if(args.length < 2) {
                    sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /ban <player> <reason>");
                    return true;
                }
                // Bukkit.getPlayer only finds online players, so an offline name stops here; the
                // name is uppercased only for the error text.
                if(Bukkit.getPlayer(args[0]) == null) {
                    sender.sendMessage(plugin.prefix() + ChatColor.RED + "Cannot find " + ChatColor.GRAY +
                            args[0].toUpperCase());
                    return true;
                }

                Player target = Bukkit.getServer().getPlayer(args[0]);
                String reason = "";
                // Each word is followed by a space, so "spam and abuse" becomes "spam and abuse "
                // with a trailing space.
                for(int i = 1; i < args.length; i++) {
                    String arg = args[i] + " ";
                    reason += arg;
                }
                if(target != null) {
                    // The joined reason is the text the kicked player sees on the disconnect
                    // screen.
                    target.kickPlayer(reason);
                    for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                        if(p.hasPermission("psa.staff.receive")) p.sendMessage(
                                "Player: " + args[0] + " banned for: " + ChatColor.GRAY + reason);
                    }
                }

                // The log entry uses the name as typed (args[0]), not the resolved player name.
                plugin.staffLogs.add("Banned: " + args[0] + " | Banner: " + sender.getName() + " | Reason: "
                        + reason + " | Time: " + plugin.callClass.getDate());

                // The ban list stores the target's UUID, which Login checks, and both files are
                // saved straight away.
                plugin.bannedList.add(target.getUniqueId().toString());
                plugin.staffLogs.save();
                plugin.bannedList.save();
                sender.sendMessage(ChatColor.GREEN + args[0] + " has been banned from the server!");
            } else {
                sender.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
                return true;
            }

            return true;
        }
        return false;
    }
}
