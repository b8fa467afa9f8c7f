/*
 * Plugin entry point: on enable it keeps the instance for getInstance, writes the default
 * config.yml, builds the FileManager, binds /report and /reports to their executors and registers
 * ReportGUI for events.
 */
package me.quamevia.reportplugin;

import lombok.Getter;

import me.quamevia.reportplugin.commands.CMD_Report;
import me.quamevia.reportplugin.commands.CMD_Reports;
import me.quamevia.reportplugin.manager.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ReportPlugin extends JavaPlugin {

    @Getter
    private static ReportPlugin instance;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        new FileManager(this);

        getCommand("report").setExecutor(new CMD_Report());
        getCommand("reports").setExecutor(new CMD_Reports());
        Bukkit.getPluginManager().registerEvents(new ReportGUI(), this);
    }
}
