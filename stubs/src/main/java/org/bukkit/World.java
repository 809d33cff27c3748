// Stand-in for the Bukkit API (1.13): a world with its weather.
package org.bukkit;

public interface World {
    String getName();

    boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);

    void setStorm(boolean hasStorm);

    void setThundering(boolean thundering);
}
