// Stand-in for the server's one world, "world"; explosions and weather are printed on the console.
package standin;

import org.bukkit.Location;
import org.bukkit.World;

class StandInWorld implements World {
    private final StandInServer server;

    StandInWorld(StandInServer server) {
        this.server = server;
    }

    static String describe(Location location) {
        return location.getX() + " " + location.getY() + " " + location.getZ();
    }

    @Override
    public String getName() {
        return "world";
    }

    @Override
    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        server.print("explosion in world at " + x + " " + y + " " + z + ", power " + power + ", fire " + setFire
                + ", breaking blocks " + breakBlocks);
        // Always returns true, unlike Bukkit, whose createExplosion returns false when the
        // explosion is cancelled; no blocks or entities change here.
        return true;
    }

    @Override
    public void setStorm(boolean hasStorm) {
        server.print("world storm: " + hasStorm);
    }

    @Override
    public void setThundering(boolean thundering) {
        server.print("world thundering: " + thundering);
    }
}
