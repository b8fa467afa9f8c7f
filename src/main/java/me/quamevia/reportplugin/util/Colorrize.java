/*
 * Sends a message after turning & colour codes, such as &c, into section-sign codes.
 */
package me.quamevia.reportplugin.util;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Colorrize {

    public static void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
}
