// Stand-in for Bukkit's CommandSender: an op has every permission.
package org.bukkit.command;

import java.util.*;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class CommandSender {

    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        // Prints to standard output, prefixed by the sender's name.
        System.out.println("[" + name + "] " + message);
    }
}
