/*
 * Sends a message through a BungeeCord proxy to a named player who may be on another server. It
 * first sends a PlayerList request for ALL servers over the BungeeCord plugin channel. Five ticks
 * later a scheduled task checks plugin.playersList for the target name and, if it is there, sends
 * a Message request carrying a framed text. The request has to go out before the delay because the
 * task only reads playersList and never asks for it again. The command is refused unless the
 * config key bungeeEnabled is true.
 */
package Commands;

import Core.Core_2;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class BungeeCrossMessage implements CommandExecutor{
    Core_2 plugin;
    public BungeeCrossMessage(Core_2 instance ) {
        plugin = instance;
    }

    /**
     * The console sender is taken when this executor is built and is only used for the non-player
     * reply.
     */
    ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("bcm") && sender instanceof Player) {
            Player player = (Player) sender;
            if(sender.hasPermission("bcm.message")) {
                if (sender instanceof Player) {
                    // getBoolean returns false for a missing key, so the command stays refused
                    // until the config sets bungeeEnabled to true.
                    if(plugin.getConfig().getBoolean("bungeeEnabled") == false) {
                        player.sendMessage(plugin.prefix() + ChatColor.RED + "Please set bungeeEnabled in the config to true!");
                        return false;
                    }

                    // A target name and at least one message word are needed, so args length must
                    // be 2 or more.
                    if(args.length < 2) {
                        player.sendMessage(plugin.prefix() + ChatColor.GREEN + "Usage: /bcm <player> <message>");
                        return false;
                    }

                    // Ask BungeeCord for the player list, then send the message once it had time to arrive
                    ByteArrayDataOutput out = ByteStreams.newDataOutput();
                    // The PlayerList subchannel with server ALL asks the proxy for every connected
                    // player name; plugin messages go out through a player's connection.
                    out.writeUTF("PlayerList");
                    out.writeUTF("ALL");
                    player.sendPluginMessage(plugin._plugin, "BungeeCord", out.toByteArray());


                    // The 5 tick delay (a quarter second at 20 ticks per second) gives the proxy
                    // time to reply before playersList is checked.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin._plugin, new Runnable() {
                        @Override
                        public void run() {
                            // The sender may have left during the delay, and the plugin message
                            // below needs them online.
                            if(Bukkit.getServer().getPlayer(player.getName()) != null) {
                                // If the typed name is not in playersList, nothing is sent and the
                                // sender gets no reply.
                                if(plugin.playersList.contains(args[0])) {
                                    String playerToSend = args[0];
                                    String msg = "";
                                    for(int i = 1; i < args.length; i++) {
                                        msg += args[i] + " ";
                                    }

                                    // "/bcm Alex hi there" produces the message text "hi there "
                                    // inside two rows of asterisks, with the sender's name above
                                    // it.
                                    String sendMsg = ChatColor.GRAY + "****************************************\n"
                                            + ChatColor.RED + "Message From: " + ChatColor.GREEN + player.getName() + "\n"
                                            + ChatColor.RED + "Message: " + ChatColor.GREEN
                                            + msg + ChatColor.GRAY + "\n****************************************";

                                    ByteArrayDataOutput out = ByteStreams.newDataOutput();
                                    try {
                                        // The Message subchannel takes the target name first and
                                        // then the text, in that order.
                                        out.writeUTF("Message");
                                        out.writeUTF(playerToSend);
                                        out.writeUTF(sendMsg);

                                        player.sendPluginMessage(plugin._plugin, "BungeeCord", out.toByteArray());
                                    } catch (Exception e) {
                                        // A write or send failure is only printed to the console.
                                        Bukkit.getConsoleSender().sendMessage(e.getMessage());
                                    }

                                    // This confirmation is sent even when the try block above
                                    // failed.
                                    sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Your message has been sent to " +
                                            ChatColor.GRAY + playerToSend);
                                }
                            }
                        }
                    }, 5L);
                } else {
                    console.sendMessage("You cannot use this command!");
                }
            } else {
                sender.sendMessage(ChatColor.RED + "Insufficient permissions!");
            }
        }
        return false;
    }



}
