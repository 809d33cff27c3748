package Events;

import Core.Core_2;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InvClose implements Listener {
	Core_2 plugin;
	
	public InvClose(Core_2 instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		// "psa.current.<name>" holds the section Inspect writes for this inspector. It is cleared
		// when an Inspecting or Gamemode inventory closes.
		String path = "psa.current." + e.getPlayer().getName();
		if (!plugin.getConfig().contains(path)) {
			return;
		}
		if (e.getInventory().getName().startsWith("Inspecting : ") || (e.getInventory().getName().startsWith("Gamemode : "))) {
			plugin.getConfig().set(path, null);
			plugin.saveConfig();
		}
	}
}
