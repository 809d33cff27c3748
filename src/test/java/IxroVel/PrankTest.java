/*
 * Runs the four prank commands against a joined player, then checks that each spares a
 * psa.troll.bypass holder and refuses an unknown name, missing arguments and a sender without
 * permission.
 */
package IxroVel;

import static Core.ServerRun.has;
import static Core.ServerRun.lacks;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Core.ServerRun;

class PrankTest {
	@TempDir
	File dir;
	
	@Test
	void pranksReachTheirTarget() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob");
		// The explosion is at Bob's position, power 3, with no fire and no block damage.
		has(server.run("Alice /boom Bob"), "explosion in world at 0.0 64.0 0.0, power 3.0, fire false, breaking blocks false",
				"Alice <- PSA >> You have boomed Bob");
		// The turn shows up as a teleport with yaw 180.
		has(server.run("Alice /turn Bob"), "Bob teleported to 0.0 64.0 0.0 yaw 180.0", "Alice <- PSA >> You have turned Bob 180 degrees!");
		has(server.run("Alice /fakeop Bob"), "Bob <- You are now op!", "Alice <- PSA >> You have fake opped Bob");
		has(server.run("Alice /fakedeop Bob"), "Bob <- You are no longer op!", "Alice <- PSA >> You have fake deopped Bob");
	}
	
	@Test
	void pranksRefuseBypassUnknownAndUnpermitted() throws Exception {
		ServerRun server = new ServerRun(dir);
		server.run("join Alice op", "join Bob", "join Carol psa.troll.bypass");
		for (String command : new String[] { "boom", "turn", "fakeop", "fakedeop" }) {
			String spared = server.run("Alice /" + command + " Carol");
			has(spared, "Alice <- Cannot troll Carol!");
			lacks(spared, "Carol <- You", "explosion", "teleported");
			// Pranks word this as "Could not find", where the moderation commands say "Cannot
			// find".
			has(server.run("Alice /" + command + " Zed"), "Alice <- PSA >> Could not find ZED");
			has(server.run("Alice /" + command), "Alice <- PSA >> Usage: /" + command + " <player>");
			has(server.run("Bob /" + command + " Alice"), "Bob <- PSA >> Insufficient permissions!");
		}
	}
}
