/*
 * Plugin entry point and shared state holder. onEnable creates the data folder, loads three
 * file-backed lists, registers the BungeeCord messaging channel, and wires every command executor
 * and event listener with this instance. Handlers then read and change its public fields: frozen,
 * the lists, playersList and callClass. onPluginMessageReceived fills playersList from BungeeCord
 * PlayerList replies, and onDisable saves the lists back to disk.
 */
package Core;

import Callers.CallClass;

import Commands.Ban;
import Commands.BungeeCrossMessage;
import Commands.Clearchat;
import Commands.Freeze;
import Commands.Inspect;
import Commands.Kick;
import Commands.Maintenance;
import Commands.Mutechat;
import Commands.PlayerClearChat;
import Commands.SendStaff;
import Commands.Toggle;
import Commands.Unfreeze;
import Commands.Weather;

import Core.List.ListStore;

import Events.Chat;
import Events.Death;
import Events.InvClick;
import Events.InvClose;
import Events.Join;
import Events.Login;
import Events.Move;
import Events.Quit;

import IxroVel.Boomer;
import IxroVel.Turn;
import IxroVel.fakeDEOP;
import IxroVel.fakeOP;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class Core_2 extends JavaPlugin implements Listener, PluginMessageListener {
	/**
	 * In-memory frozen players by UUID; it is lost on restart, unlike frozenList, which keeps UUID
	 * strings on disk.
	 */
	public ArrayList<UUID> frozen = new ArrayList<UUID>();
	
	/**
	 * staffLogs collects moderation and profanity lines, bannedList holds banned UUID strings
	 * checked at login, and frozenList holds frozen UUID strings checked on movement.
	 */
	public ListStore staffLogs;
	public ListStore bannedList;
	public ListStore frozenList;
	
	/**
	 * Built first in onEnable so executors and listeners constructed later can call it.
	 */
	public CallClass callClass = null;
	
	public static JavaPlugin plugin;
	
	public Plugin _plugin = null;
	
	/**
	 * Names from the latest BungeeCord PlayerList reply; each reply replaces the whole list.
	 */
	public ArrayList<String> playersList = new ArrayList<String>();
	
	public void onEnable() {
		_plugin = this;
		final PluginManager pm = Bukkit.getServer().getPluginManager();
		callClass = new CallClass(this);
		// The folder must exist before the ListStore files inside it are loaded or saved.
		String pluginFolder = this.getDataFolder().getAbsolutePath();
		(new File(pluginFolder)).mkdirs();
		this.staffLogs = new ListStore(new File(pluginFolder + File.separator + "staff-logs.txt"));
		this.bannedList = new ListStore(new File(pluginFolder + File.separator + "banned-players.txt"));
		this.frozenList = new ListStore(new File(pluginFolder + File.separator + "frozen-players.txt"));
		// Lists are loaded before any handler is registered, so the first login or move already
		// sees the saved bans and freezes.
		this.staffLogs.load();
		this.bannedList.load();
		this.frozenList.load();
		// Both directions are registered: outgoing to send requests to the proxy and incoming so
		// replies reach onPluginMessageReceived.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		Bukkit.getMessenger().registerIncomingPluginChannel(this, "BungeeCord", this);
		// Copies default config keys such as maintenance, muted-chat and forbidden-words into the
		// live config so lookups find a value.
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		// Register commands:
		this.getCommand("ban").setExecutor(new Ban(this));
		this.getCommand("kick").setExecutor(new Kick(this));
		this.getCommand("bcm").setExecutor(new BungeeCrossMessage(this));
		this.getCommand("clearchat").setExecutor(new Clearchat(this));
		// Aliases get their own executor instances; each one gets the shared plugin, so they act
		// the same way.
		this.getCommand("cc").setExecutor(new Clearchat(this));
		this.getCommand("freeze").setExecutor(new Freeze(this));
		this.getCommand("inspect").setExecutor(new Inspect(this));
		this.getCommand("maintenance").setExecutor(new Maintenance(this));
		this.getCommand("mutechat").setExecutor(new Mutechat(this));
		this.getCommand("mc").setExecutor(new Mutechat(this));
		this.getCommand("sendstaff").setExecutor(new SendStaff(this));
		this.getCommand("toggle").setExecutor(new Toggle(this));
		this.getCommand("uweather").setExecutor(new Weather(this));
		this.getCommand("playerclearchat").setExecutor(new PlayerClearChat(this));
		this.getCommand("pcc").setExecutor(new PlayerClearChat(this));
		this.getCommand("boom").setExecutor(new Boomer(this));
		this.getCommand("fakedeop").setExecutor(new fakeDEOP(this));
		this.getCommand("fakeop").setExecutor(new fakeOP(this));
		this.getCommand("turn").setExecutor(new Turn(this));
		this.getCommand("unfreeze").setExecutor(new Unfreeze(this));
		
		// Register Events:
		pm.registerEvents(new Chat(this), this);
		pm.registerEvents(new Death(this), this);
		pm.registerEvents(new InvClick(this), this);
		pm.registerEvents(new InvClose(this), this);
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new Login(this), this);
		pm.registerEvents(new Move(this), this);
		pm.registerEvents(new Quit(this), this);
		
		// Start:
		saveDefaultConfig();
		getLogger().log(Level.INFO, "-------------------------------------------------------");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                   PSAdmin1.13                       |");
		getLogger().log(Level.INFO, "|                   (Version 1)                       |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|            Copyright 2016 ExampleAuthor             |");
		getLogger().log(Level.INFO, "|           Hub-X plugin has reserved rights          |");
		getLogger().log(Level.INFO, "|              Created by ExampleAuthor               |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                    Enabling...                      |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "-------------------------------------------------------");
	}
	
	public void onDisable() {
		_plugin = null;
		// Saving here keeps list changes that were made without an immediate save.
		this.staffLogs.save();
		this.bannedList.save();
		this.frozenList.save();
		getLogger().log(Level.INFO, "-------------------------------------------------------");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                   PSAdmin1.13                       |");
		getLogger().log(Level.INFO, "|                   (Version 1)                       |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|            Copyright 2016 ExampleAuthor             |");
		getLogger().log(Level.INFO, "|           Hub-X plugin has reserved rights          |");
		getLogger().log(Level.INFO, "|              Created by ExampleAuthor               |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "|                    Disabling...                     |");
		getLogger().log(Level.INFO, "|                                                     |");
		getLogger().log(Level.INFO, "-------------------------------------------------------");
	}
	
	/**
	 * Messages on other channels are ignored; on BungeeCord the first UTF string names the
	 * subchannel.
	 */
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
		if (!channel.equals("BungeeCord")) {
		    return;
		}
		ByteArrayDataInput in = ByteStreams.newDataInput(message);
		String subchannel = in.readUTF();
		if (subchannel.equals("PlayerList")) {
			// A PlayerList reply carries the server name before the names, so it must be read to
			// advance the stream.
			String server = in.readUTF();
			// Names arrive as one string separated by comma-space; "Alice, Bob" becomes ["Alice",
			// "Bob"].
			String[] playerList = in.readUTF().split(", ");
			this.playersList.clear();
			for (String s : playerList) {
				this.playersList.add(s);
			}
		}
	}
	
	/**
	 * The RESET at the end stops the bold dark green from carrying into the colour that callers
	 * append.
	 */
	public String prefix() {
		String prefix = ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "PSA >> " + ChatColor.RESET;
		return prefix;
	}
}
