// Stand-in for a player connected to the Bukkit server; what happens to them is printed on the console.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;

class StandInPlayer implements Player {
    final Set<String> permissions = new HashSet<String>();
    boolean op;
    Location location;
    StandInInventory view;
    EntityDamageEvent lastDamage;
    Player killer;
    private final StandInServer server;
    private final String name;
    private final UUID uuid;
    private GameMode gameMode = GameMode.SURVIVAL;

    /** An offline-mode player: the UUID comes from the name, so it is the same after a restart. */
    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = new Location(server.world, 0, 64, 0, 0, 0);
    }

    @Override
    public void sendMessage(String message) {
        server.tell(name, message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Permission defaults from plugin.yml are ignored, so a permission declared with default
        // true is false here for a non-op who was not given it, while Bukkit applies the declared
        // default.
        return op || permissions.contains(permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamage;
    }

    @Override
    public boolean teleport(Location to) {
        // It always succeeds and fires no PlayerTeleportEvent, which Bukkit fires and lets
        // listeners cancel.
        location = to.clone();
        server.print(name + " teleported to " + StandInWorld.describe(location) + " yaw " + location.getYaw());
        return true;
    }

    /** Opening a view closes the one already open first. */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        view = (StandInInventory) inventory;
        server.print(name + " opened " + view);
        return new InventoryView() {
        };
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            server.callEvent(new InventoryCloseEvent(this, view));
            server.print(name + " closed " + view.getName());
            view = null;
        }
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        server.print(name + " is now in game mode " + mode);
    }

    @Override
    public void kickPlayer(String message) {
        server.print(name + " was kicked: " + message);
        server.quit(this);
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        server.pluginMessage(this, channel, message);
    }

    @Override
    public double getHealth() {
        // Health, like food below, is fixed at full, while Bukkit reports the player's current
        // values.
        return 20.0;
    }

    @Override
    public int getFoodLevel() {
        return 20;
    }

    @Override
    public Player getKiller() {
        return killer;
    }
}
