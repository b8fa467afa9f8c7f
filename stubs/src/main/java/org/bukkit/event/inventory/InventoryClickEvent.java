// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import lombok.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Unlike Bukkit's, it extends no Event class.
 */
@Getter
@RequiredArgsConstructor
public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    @Setter
    private boolean cancelled;
}
