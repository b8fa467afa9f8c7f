/*
 * Owns the YAML data file at data/reports.yml in the plugin folder. The constructor creates the
 * folders and the file if needed, loads them, and registers itself as the static instance returned
 * by getFileManager. It must therefore run before any caller of getFileManager, or they get null.
 * Callers edit the in-memory configuration from getData and call saveData to write it back.
 */
package me.quamevia.reportplugin.manager;

import java.io.File;

import lombok.SneakyThrows;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileManager {

    private FileConfiguration data;
    public static File reportFile;
    private static FileManager fileManager;

    /**
     * Lombok rethrows the IOException from createNewFile unchecked, so a failure surfaces at
     * construction time.
     */
    @SneakyThrows
    public FileManager(JavaPlugin plugin){
        fileManager = this;

        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdirs();
        }

        File path = new File(plugin.getDataFolder() + File.separator + "/data");
        reportFile = new File(path, File.separator + "reports.yml");

        if (!reportFile.exists()) {
            path.mkdirs();
            reportFile.createNewFile();
        }

        data = YamlConfiguration.loadConfiguration(reportFile);
    }

    public static FileManager getFileManager() {
        return fileManager;
    }

    public FileConfiguration getData() {
        return data;
    }

    @SneakyThrows
    public void saveData() {
        data.save(reportFile);
    }

    public void reloadData() {
        // Builds a new configuration object, so unsaved edits are lost, and references taken
        // earlier from getData still point at the old data.
        data = YamlConfiguration.loadConfiguration(reportFile);
    }
}
