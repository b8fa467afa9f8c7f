// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import lombok.SneakyThrows;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @SneakyThrows
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // A missing file throws here, while Bukkit returns an empty configuration.
        Map<String, Object> root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        if(root != null) config.root = root;
        return config;
    }
}
