/*
 * Checks what enabling the plugin writes, that a freeze survives stop and start in the same
 * folder, and that /bcm is delivered five ticks later only when bungeeEnabled is set.
 */
package Core;

import static Core.ServerRun.has;
import static Core.ServerRun.lacks;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginTest {
	@TempDir
	File dir;
	
	@Test
	void enablingWritesConfigAndCreatesTheListFiles() throws Exception {
		ServerRun server = new ServerRun(dir);
		has(server.file("config.yml"), "maintenance-message:", "forbidden-words:");
		for (String list : new String[] { "staff-logs.txt", "banned-players.txt", "frozen-players.txt" }) {
			assertTrue(new File(dir, "plugins/PSA/" + list).isFile(), list);
		}
	}
	
	@Test
	void frozenPlayerStaysFrozenAfterRestart() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob", "Alice /freeze Bob x ray", "stop");
		// start reuses the same folder, so the frozen list is read back from frozen-players.txt.
		server.start();
		has(server.run("join Bob", "move Bob"), "Bob <- You are frozen!", "Bob could not move");
		has(server.file("staff-logs.txt"), "Froze: Bob | Freezer: Alice | Reason: x ray");
	}
	
	@Test
	void bcmReachesLocalAndRemotePlayersAfterFiveTicks() throws Exception {
		ServerRun server = new ServerRun(dir, "bungeeEnabled: true\n");
		// Four ticks deliver nothing and the fifth does, so delivery waits exactly five ticks.
		lacks(server.run("join Alice op", "join Bob", "remote Zoe", "Alice /bcm Bob hello", "tick 4"), "Bob <- Message");
		has(server.run("tick 1"), "Bob <- Message From: Alice", "Bob <- Message: hello",
				"Alice <- PSA >> Your message has been sent to Bob");
		// Zoe exists only as a remote player, not joined here, yet still gets the message.
		has(server.run("Alice /bcm Zoe hi there", "tick 5"), "Zoe <- Message: hi there",
				"Alice <- PSA >> Your message has been sent to Zoe");
	}
	
	@Test
	void bcmAsksForBungeeEnabledWhenItIsOff() throws Exception {
		String printed = new ServerRun(dir).run("join Alice op", "join Bob", "Alice /bcm Bob hello", "tick 5");
		has(printed, "Alice <- PSA >> Please set bungeeEnabled in the config to true!");
		lacks(printed, "Bob <- Message");
	}
}
