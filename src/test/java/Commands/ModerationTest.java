/*
 * Drives the moderation commands through ServerRun and checks printed console lines and the files
 * under plugins/PSA. Each test starts a new server in its own temporary folder, joins players as
 * op or with listed permissions and runs commands as them; a line "Name <- message" is what that
 * player received. The last test covers the refusals shared by many commands.
 */
package Commands;

import static Core.ServerRun.has;
import static Core.ServerRun.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Core.ServerRun;

class ModerationTest {
	@TempDir
	File dir;
	
	private static int count(String printed, String line) {
		// Counts literal occurrences of the line plus a newline: with limit -1 trailing empty
		// pieces are kept, so n matches give n+1 pieces; "a\nb a\n" split on "a\n" gives "", "b ",
		// "" and so 2.
		return printed.split(java.util.regex.Pattern.quote(line + "\n"), -1).length - 1;
	}
	
	/**
	 * Another plugin that stops every move before PSA sees it.
	 */
	public static class MoveBlocker implements Listener {
		@EventHandler(priority = EventPriority.LOWEST)
		public void onMove(PlayerMoveEvent e) {
			e.setCancelled(true);
		}
	}
	
	@Test
	void kickRemovesThePlayerTellsStaffAndLogs() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob", "join Carol psa.staff.receive");
		has(server.run("Alice /kick Bob afk"), "Bob was kicked: afk", "Carol <- Player: Bob kicked for: afk",
				"Alice <- Bob has been kicked from the server!");
		// The first kick removed Bob, so the same command now fails to find him and echoes his
		// name upper-cased.
		has(server.run("Alice /kick Bob afk"), "Alice <- PSA >> Cannot find BOB");
		has(server.file("staff-logs.txt"), "Kicked: Bob | Kicker: Alice | Reason: afk");
	}
	
	@Test
	void banKicksLogsAndRefusesTheNextJoin() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Carol psa.staff.receive", "join Bob");
		has(server.run("Alice /ban Bob spam"), "Bob was kicked: spam", "Carol <- Player: Bob banned for: spam");
		has(server.file("staff-logs.txt"), "Banned: Bob | Banner: Alice | Reason: spam");
		// The ban must also hold on a later join, refused with the ban message.
		has(server.run("join Bob"), "Bob was refused: You are banned from this server!");
	}
	
	@Test
	void freezeStopsMovesAndChatUntilUnfreeze() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob");
		// Every argument after the name becomes the reason, so x and ray are joined as "x ray".
		has(server.run("Alice /freeze Bob x ray"), "Bob <- PSA >> You have been frozen by Alice.",
				"Alice <- PSA >> Sucessfully froze Bob", "Alice <- Player: Bob has been frozen. Reason: x ray");
		String frozen = server.run("move Bob", "Bob say hi");
		has(frozen, "Bob could not move", "Bob <- You are frozen!");
		lacks(frozen, "<Bob> hi");
		has(server.run("Alice /unfreeze Bob done"), "Bob <- PSA >> You have been unfrozen by Alice.");
		has(server.run("move Bob", "Bob say hi"), "Bob moved to 1.0 64.0 0.0", "Alice <- <Bob> hi");
		// The frozen list file must be empty again, so the unfreeze removed Bob and saved the list
		// straight away.
		assertEquals("", server.file("frozen-players.txt"));
		has(server.file("staff-logs.txt"), "Unfroze: Bob | Freezer: Alice | Reason: done");
		Bukkit.getServer().getPluginManager().registerEvents(new MoveBlocker(), null);
		// Bob is unfrozen here, so this refusal can only come from MoveBlocker cancelling the move
		// before PSA's handler.
		has(server.run("move Bob"), "Bob could not move");
	}
	
	@Test
	void maintenanceRefusesAllButBypassHolders() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob");
		has(server.run("Bob /maintenance"), "Bob <- PSA >> Insufficient permissions!");
		has(server.run("Alice /maintenance"), "Bob <- PSA >> Maintenance has been turned on by Alice");
		server.run("quit Bob");
		// Bob quit first, so the maintenance check applies to a new join.
		has(server.run("join Bob"), "Bob was refused: The server is under maintenance. Please come back later!");
		lacks(server.run("join Carol psa.maintenance.bypass"), "Carol was refused");
		server.run("Alice /maintenance");
		lacks(server.run("join Bob"), "Bob was refused");
	}
	
	@Test
	void mutechatAndMcSilenceAllButBypassHolders() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob", "join Carol psa.chat.bypass");
		has(server.run("Alice /mutechat"), "Bob <- PSA >> Chat has been muted by Alice");
		String muted = server.run("Bob say hi", "Carol say hello");
		has(muted, "Bob <- PSA >> Chat is currently muted!", "Alice <- <Carol> hello");
		lacks(muted, "<Bob> hi");
		has(server.run("Alice /mc", "Bob say hi"), "Bob <- PSA >> Chat has been unmuted by Alice", "Alice <- <Bob> hi");
	}
	
	@Test
	void clearchatAndCcClearEveryChatAndLog() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob");
		for (String label : new String[] { "clearchat", "cc" }) {
			String printed = server.run("Alice /" + label);
			// The cleared chat is 50 lines holding a single space each, seen as "Bob <-" followed
			// by two spaces; printed is reset per run, so each label is counted alone.
			assertEquals(50, count(printed, "Bob <-  "));
			has(printed, "Bob <- Chat cleared by Alice");
		}
		has(server.file("staff-logs.txt"), "Chat Cleared By: Alice");
	}
	
	@Test
	void playerclearchatAndPccClearOnePlayersChat() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob", "join Carol");
		for (String label : new String[] { "playerclearchat", "pcc" }) {
			String printed = server.run("Alice /" + label + " Bob");
			assertEquals(50, count(printed, "Bob <-  "));
			// Only the named player receives the blank lines; Carol gets none.
			assertEquals(0, count(printed, "Carol <-  "));
		}
	}
	
	@Test
	void sendstaffReachesStaffOnly() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob", "join Carol psa.staff.receive");
		String printed = server.run("Alice /sendstaff need help");
		has(printed, "Carol <- PSA >> Staff Message from: Alice.", "Carol <- need help",
				"Alice <- PSA >> Your message has been sent!");
		// Bob lacks psa.staff.receive, so no line may be addressed to him.
		lacks(printed, "Bob <-");
	}
	
	@Test
	void commandsRefuseWithoutPermissionArgumentsOrAKnownPlayer() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob");
		for (String command : new String[] { "ban", "kick", "freeze", "unfreeze", "sendstaff", "clearchat", "mutechat",
				"playerclearchat", "inspect", "uweather" }) {
			// Bob holds no permissions, so each command must refuse even with a name and an
			// argument given.
			has(server.run("Bob /" + command + " Alice x"), "Bob <- PSA >> Insufficient permissions!");
		}
		String[][] usages = { { "ban Bob", "/ban <player> <reason>" }, { "kick Bob", "/kick <player> <reason>" },
				{ "freeze Bob", "/freeze <player> <reason>" }, { "unfreeze Bob", "/unfreeze <player> <reason>" },
				{ "sendstaff", "/sendstaff <message>" }, { "playerclearchat", "/playerclearchat <player>" },
				{ "inspect", "/inspect <player>" } };
		for (String[] usage : usages) {
			// Each pair gives a command with too few arguments and the usage it must print.
			has(server.run("Alice /" + usage[0]), "Alice <- PSA >> Usage: " + usage[1]);
		}
		for (String command : new String[] { "ban", "kick", "freeze", "unfreeze", "inspect", "playerclearchat" }) {
			// Zed never joined, so each lookup fails and echoes the name upper-cased.
			has(server.run("Alice /" + command + " Zed x"), "Alice <- PSA >> Cannot find ZED");
		}
	}
}
