// Stand-in for Bukkit's BukkitRunnable, run on the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public long nextTick, period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        nextTick = Bukkit.tick + Math.max(delay, 1);
        this.period = Math.max(period, 1);
        Bukkit.tasks.add(this);
    }

    public void cancel() {
        Bukkit.tasks.remove(this);
    }
}
