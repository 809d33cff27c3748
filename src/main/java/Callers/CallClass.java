package Callers;

import Core.Core_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gives the time for staff log lines and builds the views whose clicks InvClick handles. The views
 * are told apart by their titles.
 */
public class CallClass {
	Core_2 plugin;
	
	public CallClass(Core_2 instance) {
		plugin = instance;
	}
	
	/**
	 * The current date and time, such as 2026/12/17 10:15:00.
	 */
	public String getDate() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}
	
	/**
	 * Opens "Inspecting : <target>" for the target Inspect stored at psa.current.<inspector>.inspect.
	 * Slot 0 shows the target's state, slot 1 opens the game-mode view.
	 */
	public void openInspect(Player inspector) {
		Player target = Bukkit.getPlayer(plugin.getConfig().getString("psa.current." + inspector.getName() + ".inspect"));
		Location loc = target.getLocation();
		Inventory inv = Bukkit.createInventory(null, 9, "Inspecting : " + target.getName());
		inv.setItem(0, item(Material.PAPER, ChatColor.GREEN + "Info", ChatColor.GRAY + "Health " + target.getHealth(),
				ChatColor.GRAY + "Food " + target.getFoodLevel(), ChatColor.GRAY + "Gamemode " + target.getGameMode(),
				ChatColor.GRAY + "Location " + loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ()));
		inv.setItem(1, item(Material.COMPASS, ChatColor.GOLD + "Gamemode", ChatColor.GRAY + "Change the gamemode of " + target.getName()));
		inspector.openInventory(inv);
	}
	
	/**
	 * Opens "Gamemode : <target>" with survival, creative, adventure and spectator in slots 0 to 3.
	 */
	public void openGamemode(Player player, String target) {
		Inventory inv = Bukkit.createInventory(null, 9, "Gamemode : " + target);
		inv.setItem(0, item(Material.GRASS_BLOCK, ChatColor.GREEN + "Survival"));
		inv.setItem(1, item(Material.DIAMOND_BLOCK, ChatColor.AQUA + "Creative"));
		inv.setItem(2, item(Material.MAP, ChatColor.GOLD + "Adventure"));
		inv.setItem(3, item(Material.ENDER_EYE, ChatColor.GRAY + "Spectator"));
		player.openInventory(inv);
	}
	
	/**
	 * Opens "Weather" with clear, rain and thunder in slots 0 to 2.
	 */
	public void openWeatherGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, "Weather");
		inv.setItem(0, item(Material.SUNFLOWER, ChatColor.YELLOW + "Clear"));
		inv.setItem(1, item(Material.WATER_BUCKET, ChatColor.AQUA + "Rain"));
		inv.setItem(2, item(Material.BLAZE_ROD, ChatColor.GOLD + "Thunder"));
		player.openInventory(inv);
	}
	
	private ItemStack item(Material type, String name, String... lore) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
}
