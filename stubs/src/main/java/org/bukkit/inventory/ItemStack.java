// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import lombok.*;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
@Setter
public class ItemStack {

    private final Material type;
    private final short durability;
    private ItemMeta itemMeta = new ItemMeta();

    public ItemStack(Material type, int amount, short damage) {
        // The amount is ignored, while Bukkit keeps it as the stack size.
        this.type = type;
        durability = damage;
    }

    @Override
    public String toString() {
        return type + ":" + durability + " " + itemMeta.getDisplayName() + (itemMeta.getLore() == null ? "" : " " + itemMeta.getLore());
    }
}
