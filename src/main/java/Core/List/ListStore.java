package Core.List;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.bukkit.Bukkit;

/**
 * A list of text entries kept in a file, one entry a line, in order. Core_2 keeps the staff log,
 * the ban list and the frozen list in these.
 */
public class ListStore {
	private final File file;
	private final ArrayList<String> entries = new ArrayList<String>();
	
	public ListStore(File file) {
		this.file = file;
	}
	
	/**
	 * Reads the entries from the file, creating the file when it isn't there yet.
	 */
	public void load() {
		try {
			file.createNewFile();
			entries.clear();
			entries.addAll(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("Could not load " + file + ": " + e.getMessage());
		}
	}
	
	/**
	 * Writes every entry back to the file.
	 */
	public void save() {
		try {
			Files.write(file.toPath(), entries, StandardCharsets.UTF_8);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("Could not save " + file + ": " + e.getMessage());
		}
	}
	
	public void add(String entry) {
		entries.add(entry);
	}
	
	public void remove(String entry) {
		entries.remove(entry);
	}
	
	public boolean contains(String entry) {
		return entries.contains(entry);
	}
}
