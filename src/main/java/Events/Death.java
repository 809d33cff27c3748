/*
 * Replaces vanilla death messages with themed broadcasts when custom-death-messages is on.
 */
package Events;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener {
	Core_2 plugin;
	
	public Death(Core_2 instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if (!plugin.getConfig().getBoolean("custom-death-messages")) {
			return;
		}
		Player target = e.getEntity();
		if (target instanceof Player) {
			// The vanilla message is cleared before the cause is checked, so causes not listed
			// below, such as void or explosions, produce no death message at all.
			e.setDeathMessage(null);
			// A death with no recorded damage (health set to zero) counts as an unlisted cause.
			DamageCause dc = e.getEntity().getLastDamageCause() == null ? null : e.getEntity().getLastDamageCause().getCause();
			if (dc == DamageCause.FALL) {
				Bukkit.broadcastMessage(ChatColor.GREEN + "(!) " + ChatColor.GRAY + target.getName() + ChatColor.GREEN + " was on their phone and hit the ground too hard!");
			} else if (dc == DamageCause.DROWNING) {
				Bukkit.broadcastMessage(ChatColor.AQUA + "(!) " + ChatColor.GRAY + target.getName() + ChatColor.AQUA + " forgot their scuba gear and drowned!");
			} else if ((dc == DamageCause.FIRE) || (dc == DamageCause.LAVA)) {
				Bukkit.broadcastMessage(ChatColor.RED + "(!) " + ChatColor.GRAY + target.getName() + ChatColor.RED + " felt the wrath of satan and burned to death!");
			} else if (dc == DamageCause.SUFFOCATION) {
				Bukkit.broadcastMessage(ChatColor.YELLOW + "(!) " + ChatColor.GRAY + target.getName() + ChatColor.YELLOW + " never brought a pickaxe and suffocated!");
			} else if (dc == DamageCause.PROJECTILE) {
				// A projectile death announces only when a player fired the shot; skeleton or
				// dispenser kills stay silent.
				if ((e.getEntity().getKiller() instanceof Player)) {
					Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "(!) " + ChatColor.GRAY + target.getName() + ChatColor.LIGHT_PURPLE + " got Katnissed by " + ChatColor.GRAY + e.getEntity().getKiller().getName());
				}
			}
		}
	}
}
