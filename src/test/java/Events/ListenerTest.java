/*
 * Exercises the plugin's listeners: the inspect, game-mode and weather views, the chat filter,
 * join and quit messages and death messages, with custom messages on unless a config string turns
 * them off.
 */
package Events;

import static Core.ServerRun.has;
import static Core.ServerRun.lacks;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Core.ServerRun;

class ListenerTest {
	@TempDir
	File dir;
	
	@Test
	void inspectViewShowsTheTargetAndSetsItsGameMode() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob");
		has(server.run("Alice /inspect Bob"), "Alice opened Inspecting : Bob [0 Info: Health 20.0, Food 20, Gamemode SURVIVAL, Location world 0.0 64.0 0.0");
		// The inspector's target is stored in config.yml, where openInspect reads it back.
		has(server.file("config.yml"), "inspect: Bob");
		has(server.file("staff-logs.txt"), "Inspected: Bob | Inspector: Alice");
		// Clicks in the view are cancelled, so clicking the Info item takes nothing.
		lacks(server.run("click Alice 0"), "took");
		has(server.run("click Alice 1"), "Alice opened Gamemode : Bob [0 Survival | 1 Creative | 2 Adventure | 3 Spectator]");
		// Slot 1 of the Gamemode view is CREATIVE, following InvClick's MODES order.
		has(server.run("click Alice 1"), "Bob is now in game mode CREATIVE", "Alice <- PSA >> Gamemode of Bob set to CREATIVE",
				"Alice closed Gamemode : Bob");
		// After the views close, the inspector's entry is gone from config.yml.
		lacks(server.file("config.yml"), "inspect: Bob");
	}
	
	@Test
	void closingTheInspectViewClearsTheInspectorsEntry() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob", "Alice /inspect Bob", "close Alice");
		lacks(server.file("config.yml"), "Alice:");
	}
	
	@Test
	void weatherViewSetsTheWorldsWeather() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op");
		has(server.run("Alice /uweather"), "Alice opened Weather [0 Clear | 1 Rain | 2 Thunder]");
		// Slot 1 sets storm since 1 > 0 and no thunder since 1 is not > 1.
		has(server.run("click Alice 1"), "world storm: true", "world thundering: false", "Alice <- PSA >> Weather set to rain",
				"Alice closed Weather");
	}
	
	@Test
	void forbiddenWordIsCancelledAndLogged() throws Exception {
		ServerRun server = new ServerRun(dir);
		String printed = server.run("join Alice", "Alice say you idiot");
		has(printed, "Alice <- Watch your profanity! You're actions have been logged!");
		// The chat line is cancelled, so no <Alice> message reaches anyone.
		lacks(printed, "<Alice>");
		has(server.file("staff-logs.txt"), "Player: Alice said a forbidden word: idiot");
	}
	
	@Test
	void joinAndQuitMessagesFollowRankAndToggle() throws Exception {
		ServerRun server = new ServerRun(dir);
		// First joins keep the default message; the rejoins below are checked for the custom form.
		has(server.run("join Alice op", "join Bob"), "Bob <- Bob joined the game");
		server.run("quit Alice", "quit Bob");
		String joined = server.run("join Alice op", "join Bob");
		// Alice as op is shown with the Staff prefix, Bob with Player.
		has(joined, "Alice <- Staff >> [+] Alice", "Alice <- Player >> [+] Bob");
		lacks(joined, "joined the game");
		has(server.run("quit Bob"), "Alice <- Player >> [-] Bob");
		has(server.run("Alice /toggle"), "Alice <- PSA >> Notifications: OFF");
		// /toggle from the console must not throw.
		lacks(server.run("console /toggle"), "Exception");
		// With notifications off, Alice's quit prints neither the custom nor the default line.
		lacks(server.run("quit Alice"), "[-] Alice", "left the game");
	}
	
	@Test
	void defaultJoinMessagesStayWhenCustomOnesAreOff() throws Exception {
		ServerRun server = new ServerRun(dir, "custom-join-quit-messages: false\n");
		server.run("join Alice", "quit Alice");
		has(server.run("join Alice", "quit Alice"), "console <- Alice joined the game", "console <- Alice left the game");
	}
	
	@Test
	void deathMessagesTellTheCause() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice", "join Bob");
		has(server.run("die Bob FALL"), "Alice <- (!) Bob was on their phone and hit the ground too hard!");
		has(server.run("die Bob DROWNING"), "Alice <- (!) Bob forgot their scuba gear and drowned!");
		has(server.run("die Bob LAVA"), "Alice <- (!) Bob felt the wrath of satan and burned to death!");
		has(server.run("die Bob SUFFOCATION"), "Alice <- (!) Bob never brought a pickaxe and suffocated!");
		has(server.run("die Bob PROJECTILE Alice"), "Alice <- (!) Bob got Katnissed by Alice");
		// A projectile with no shooter, a melee hit and no cause print nothing to Alice and throw
		// nothing.
		lacks(server.run("die Bob PROJECTILE", "die Bob ENTITY_ATTACK", "die Bob"), "Alice <-", "Exception");
	}
	
	@Test
	void vanillaDeathMessageStaysWhenCustomOnesAreOff() throws Exception {
		ServerRun server = new ServerRun(dir, "custom-death-messages: false\n");
		has(server.run("join Alice", "die Alice FALL"), "Alice <- Alice died");
	}
}
