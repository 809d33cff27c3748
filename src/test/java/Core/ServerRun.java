package Core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * Runs the plugin in the stand-in server, as it loads plugin.yml and enables Core_2, in a folder of
 * its own, and reads what the console prints.
 */
public class ServerRun {
	private final File folder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;
	
	public ServerRun(File folder) throws Exception {
		this.folder = folder;
		start();
	}
	
	/**
	 * Starts a server with config.yml written first, as a server owner would edit it.
	 */
	public ServerRun(File folder, String config) throws Exception {
		this.folder = folder;
		new File(folder, "plugins/PSA").mkdirs();
		Files.write(new File(folder, "plugins/PSA/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		start();
	}
	
	public void start() throws Exception {
		server = new StandInServer(folder, new PrintStream(printed, true, "UTF-8"));
		server.load(new File("target/classes"));
	}
	
	/**
	 * Carries out console lines, "stop" among them, and returns what they printed.
	 */
	public String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			if (line.equals("stop")) {
				server.stop();
			} else {
				server.handle(line);
			}
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}
	
	public String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File(folder, "plugins/PSA/" + name).toPath()), StandardCharsets.UTF_8);
	}
	
	public static void has(String printed, String... lines) {
		for (String line : lines) {
			assertTrue(printed.contains(line), "missing \"" + line + "\" in:\n" + printed);
		}
	}
	
	public static void lacks(String printed, String... lines) {
		for (String line : lines) {
			assertTrue(!printed.contains(line), "unexpected \"" + line + "\" in:\n" + printed);
		}
	}
}
