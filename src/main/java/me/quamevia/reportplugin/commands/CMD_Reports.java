/*
 * Handles the reports staff command for players holding reports.see. With no arguments it opens
 * the shared report screen, "clearall" clears every report, and "clear <player>" clears one online
 * player's reports and confirms. Any other argument shape falls through and does nothing.
 */
package me.quamevia.reportplugin.commands;

import me.quamevia.reportplugin.ReportAPI;
import me.quamevia.reportplugin.ReportGUI;
import me.quamevia.reportplugin.util.Colorrize;
import me.quamevia.reportplugin.util.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Reports implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The console is rejected before the permission check and before the Player cast below.
        if(!(sender instanceof Player)) {
            Colorrize.sendMessage(sender, Messages.PREFIX + Messages.MUST_BE_A_PLAYER_ERROR);
            return true;
        }
        if(!(sender.hasPermission("reports.see"))) {
            Colorrize.sendMessage(sender, Messages.PREFIX + Messages.NO_PERMISSIONS_ERROR);
            return true;
        }

        Player player = (Player)sender;
        if(args.length == 0) {
            ReportGUI.openReports(player);
            return true;
        }
        // No confirmation message is sent on this path.
        if(args.length == 1 && args[0].equalsIgnoreCase("clearall")) {
            ReportAPI.clearAllReports();
        }
        else if(args.length == 2 && args[0].equalsIgnoreCase("clear")) {
            // Only online players resolve, and the not-found message echoes the typed name.
            Player target = Bukkit.getPlayer(args[1]);

            if(target != null) {
                ReportAPI.clearReports(target);
                Colorrize.sendMessage(player, Messages.PREFIX + Messages.CLEARED_PLAYER_REPORTS
                        .replace("%target%", target.getName()));
            }
            else Colorrize.sendMessage(player, Messages.PREFIX + Messages.PLAYER_NOT_FOUND_ERROR
                    .replace("%target%", args[1]));
        }
      return true;
    }
}
