// Stand-in for Bukkit's Inventory; printed as its non-empty slots.
package org.bukkit.inventory;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /**
     * Bukkit's Inventory has no such text form; this lists filled slots.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for(int slot = 0; slot < items.length; slot++)
            if(items[slot] != null) text.append("\n  ").append(slot).append(' ').append(items[slot]);
        return text.toString();
    }
}
