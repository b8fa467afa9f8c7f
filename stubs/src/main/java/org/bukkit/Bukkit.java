// Stand-in for Bukkit and a Minecraft server, which runs the console lines of the README.
package org.bukkit;

import java.io.*;
import java.util.*;

import lombok.Getter;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    public static final Map<String, Player> players = new LinkedHashMap<>(); // by lower-case name
    public static final List<BukkitRunnable> tasks = new ArrayList<>();
    public static long tick;
    private static long start = System.currentTimeMillis();
    private static final CommandSender console = new CommandSender("console", true);
    private static JavaPlugin plugin;
    @Getter
    private static final PluginManager pluginManager = new PluginManager();

    public static Player getPlayer(String name) {
        // Only an exact name, ignoring case, finds a player here; Bukkit's getPlayer also matches
        // a name prefix.
        return players.get(name.toLowerCase());
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        // The owner is dropped and any size is accepted, while Bukkit keeps the owner as holder
        // and rejects sizes not a multiple of nine.
        return new Inventory(title, new ItemStack[size]);
    }

    public static void main(String[] args) throws Exception {
        enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) line(line);
    }

    public static void enable() throws Exception {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(description);
        plugin.onEnable();
        console.sendMessage("enabled " + description.get("name"));
    }

    public static void line(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            // Ticks, and the tasks due on them, run only when a line arrives, not on their own as
            // on a server.
            if(words[0].equals("wait")) start -= Double.parseDouble(words[1]) * 1000;
            // Ticks run 20 a second.
            for(long due = (System.currentTimeMillis() - start) / 50; tick < due; ) {
                tick++;
                for(BukkitRunnable task : new ArrayList<>(tasks))
                    if(task.nextTick == tick) {
                        task.nextTick += task.period;
                        task.run();
                    }
            }
            Player player = getPlayer(words[0]);
            if(words[0].equals("join")) players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op")));
            else if(words[0].equals("perm")) getPlayer(words[1]).getPermissions().add(words[2]);
            else if(words[0].equals("quit")) players.remove(words[1].toLowerCase());
            else if(words[1].equals("click")) {
                // A click that no handler cancels takes the item out of the slot.
                InventoryClickEvent event = new InventoryClickEvent(player, player.opened, Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                if(!event.isCancelled()) event.getInventory().setItem(event.getRawSlot(), null);
                if(player.opened != null) player.sendMessage("sees " + player.opened);
            }
            else if(!words[0].equals("wait")) {
                CommandSender sender = words[0].equals("console") ? console : player;
                PluginCommand command = plugin.getCommand(words[1].substring(1));
                command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        } catch(Exception e) {
            console.sendMessage("cannot run '" + line + "': " + e);
        }
    }
}
