// Stand-in for the Bukkit API (1.13): the item types the plugin's views show.
package org.bukkit;

public enum Material {
    PAPER, COMPASS, GRASS_BLOCK, DIAMOND_BLOCK, MAP, ENDER_EYE, SUNFLOWER, WATER_BUCKET, BLAZE_ROD
}
