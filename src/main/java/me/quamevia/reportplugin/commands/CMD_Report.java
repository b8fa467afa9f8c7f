/*
 * Handles the report command: it checks for a player sender, an active cooldown and enough
 * arguments, then looks up the online target. The reason and reporter name are appended to lists
 * under the target's UUID in the data file, which is saved before the target is added to the
 * shared report screen. The reporter then gets a confirmation, staff get a notice, and a repeating
 * task counts the reporter's cooldown down. The two maps share that cooldown state: a key in
 * cooldownTask blocks reporting, while cooldownTimer holds the seconds left, and the task removes
 * both together.
 */
package me.quamevia.reportplugin.commands;

import java.util.HashMap;
import java.util.List;

import me.quamevia.reportplugin.ReportAPI;
import me.quamevia.reportplugin.ReportGUI;
import me.quamevia.reportplugin.ReportPlugin;
import me.quamevia.reportplugin.manager.FileManager;
import me.quamevia.reportplugin.util.Colorrize;
import me.quamevia.reportplugin.util.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CMD_Report implements CommandExecutor {

    /**
     * Read once when this executor is built, so FileManager and the plugin instance must already
     * exist by then.
     */
    private final FileManager fm = FileManager.getFileManager();
    private final ReportPlugin plugin = ReportPlugin.getInstance();

    /**
     * Keyed by the Player object and kept only in memory, so cooldowns do not survive a restart.
     */
    private final HashMap<Player, BukkitRunnable> cooldownTask = new HashMap<>();
    private final HashMap<Player, Integer> cooldownTimer = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            Colorrize.sendMessage(sender, Messages.PREFIX + Messages.MUST_BE_A_PLAYER_ERROR);
            return true;
        }
        Player player = (Player)sender;

        if(cooldownTask.containsKey(player)) {
            // Shows the seconds left, e.g. "You are on cooldown for 12".
            Colorrize.sendMessage(player, Messages.PREFIX + "&cYou are on cooldown for &e" + cooldownTimer.get(player));
            return true;
        }

        // At least a target name and one word of reason are required.
        if(args.length < 2) {
            Colorrize.sendMessage(player, Messages.PREFIX + "&aUse: &e/report <player> <reason>");
            return true;
        }

        if(args.length >= 2) {
            Player target = Bukkit.getPlayer(args[0]);

            //Player isn't on the server
            if(target == null) {
                Colorrize.sendMessage(player, Messages.PREFIX + Messages.PLAYER_NOT_FOUND_ERROR
                        .replace("%target%", args[0]));
                return true;
            }

            //Get the reason from the command
            StringBuilder reason = new StringBuilder();
            // Each word gets a trailing space, so "/report Steve fly hacks" stores and shows the
            // reason "fly hacks " with the space kept.
            for(int i = 1; i < args.length; i++) {
                reason.append(args[i] + " ");
            }

            //Get an arrayList from data folder for multiple reasons
            List<String> reportsList = fm.getData()
                    .getStringList("Reports." + target.getUniqueId() + ".reason");
            //Add player reason in the arrayList
            reportsList.add(reason.toString());

            //Get an arrayList from data folder for multiple reports
            List<String> reportersList = fm.getData()
                    .getStringList("Reports." + target.getUniqueId() + ".reporters");
            //Add reporters into arrayList
            reportersList.add(player.getName());


            //Set the username, reasons and reporters under the target's uuid in the data file
            fm.getData().set("Reports." + target.getUniqueId() + ".username", target.getName());
            // The reason and reporter lists grow by one entry each per report, so index i of one
            // pairs with index i of the other. On a first report, getStringList returns an empty
            // list, so both start with a single entry.
            fm.getData().set("Reports." + target.getUniqueId() + ".reason", reportsList);
            fm.getData().set("Reports." + target.getUniqueId() + ".reporters", reportersList);
            //Save the data changes
            fm.saveData();

            ReportAPI.addReport(target, ReportGUI.reportGui, ReportAPI.maxSlot);

            Colorrize.sendMessage(player, Messages.PREFIX + Messages.REPORTED_PLAYER
                    .replace("%target%", target.getName()).replace("%reason%", reason.toString()));

            // Only players with report.see or operator status get the notice, and the reporter
            // also gets one if they qualify.
            for(Player all : Bukkit.getOnlinePlayers()) {
                if(all.hasPermission("report.see") || all.isOp()) {
                    Colorrize.sendMessage(all, "&8&m----------I----------");
                    Colorrize.sendMessage(all, "                           ");
                    Colorrize.sendMessage(all, "&6&l      NEW REPORT!      ");
                    Colorrize.sendMessage(all, "                           ");
                    Colorrize.sendMessage(all, "&6&lPlayer: &e" + player.getName() + "  ");
                    Colorrize.sendMessage(all, "                           ");
                    Colorrize.sendMessage(all, "&6&lTarget: &c" + target.getName() + "  ");
                    Colorrize.sendMessage(all, "                           ");
                    Colorrize.sendMessage(all, "&6&lReason: &c&l" + reason + "  ");
                    Colorrize.sendMessage(all, "                         ");
                    Colorrize.sendMessage(all, "&8&m----------I----------");
                }
            }

            // A missing key reads as 0, which still blocks for one tick of the timer, about a
            // second, since the first decrement takes it to -1.
            cooldownTimer.put(player, plugin.getConfig().getInt("cooldown_time"));
            cooldownTask.put(player, new BukkitRunnable() {
                @Override
                public void run() {
                    // runTaskTimer runs this on the main server thread, the same thread as
                    // onCommand, so the maps are not touched concurrently.
                    cooldownTimer.put(player, cooldownTimer.get(player) - 1);

                    if(cooldownTimer.get(player) <= 0) {
                        // Removing the task is what lets the player report again.
                        cooldownTask.remove(player);
                        cooldownTimer.remove(player);
                        // Stops the repeating task; otherwise later runs would read a removed
                        // timer entry.
                        cancel();
                    }
                }
            });
            // First run after 20 ticks, then every 20 ticks, about once per second at normal tick
            // rate, so cooldown_time is counted in seconds.
            cooldownTask.get(player).runTaskTimer(plugin, 20, 20);
        }

        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}
