// Stand-in for the Bukkit API (1.13): a plugin as the server sees it.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    File getDataFolder();

    FileConfiguration getConfig();

    Logger getLogger();

    void onEnable();

    void onDisable();
}
