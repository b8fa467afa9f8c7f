// Stand-in for Bukkit's JavaPlugin: data folder, config.yml and the commands of plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import lombok.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;

public class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    @Getter
    private File dataFolder;
    /**
     * Unlike Bukkit, no defaults from the jar's config.yml are added.
     */
    @Getter(lazy = true)
    private final FileConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));

    // Called with plugin.yml.
    public void init(Map<String, Object> description) {
        dataFolder = new File("plugins", (String) description.get("name"));
        // Executors start null; Bukkit's default to the plugin.
        for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new PluginCommand());
    }

    public void onEnable() {
    }

    @SneakyThrows
    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        File file = new File(dataFolder, "config.yml");
        if(!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
