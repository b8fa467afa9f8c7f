// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import lombok.Getter;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

@Getter
public class Player extends CommandSender {

    private final UUID uniqueId;
    private final Location location = new Location();
    public Inventory opened;

    public Player(String name, boolean op) {
        super(name, op);
        uniqueId = UUID.nameUUIDFromBytes(name.getBytes());
    }

    /**
     * Plays nothing; it prints sound, volume and pitch and ignores the location.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound + " " + volume + " " + pitch);
    }

    public void openInventory(Inventory inventory) {
        opened = inventory;
        sendMessage("opened " + inventory);
    }

    public void closeInventory() {
        opened = null;
        sendMessage("closed the inventory");
    }
}
