// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import lombok.*;

@Getter
@Setter
public class PluginCommand extends Command {

    private CommandExecutor executor;
}
