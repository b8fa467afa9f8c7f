/*
 * Shows saved reports as player heads on an inventory, and removes reports from both the data file
 * and the shared ReportGUI.reportGui screen. addReport reads the target's reporters and reasons
 * lists under Reports.<UUID> and shows only their last entries. clear deletes a data path, saves
 * the file, then empties the screen slots whose head is named after the player.
 */
package me.quamevia.reportplugin;

import java.util.Arrays;
import java.util.List;

import me.quamevia.reportplugin.manager.FileManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportAPI {

    /**
     * Highest entry slot: clear scans 0 to 44 and never touches slots 45 and up.
     */
    public static final int maxSlot = 44;

    // The newest report on the target, in the first empty slot.
    public static void addReport(Player target, Inventory inventory, int maxSlot) {
        String path = "Reports." + target.getUniqueId();
        List<String> reporters = FileManager.getFileManager().getData().getStringList(path + ".reporters");
        List<String> reasons = FileManager.getFileManager().getData().getStringList(path + ".reason");

        for(int slot = 0; slot <= maxSlot; slot++) {
            if(inventory.getItem(slot) == null) {
                ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                ItemMeta headMeta = head.getItemMeta();
                headMeta.setDisplayName(target.getName());
                // Both lists must already hold the new report, because an empty list makes get(-1)
                // throw IndexOutOfBoundsException.
                headMeta.setLore(Arrays.asList(reporters.get(reporters.size() - 1), reasons.get(reasons.size() - 1)));
                head.setItemMeta(headMeta);
                inventory.setItem(slot, head);
                // Only one head is added, and when every slot up to maxSlot is taken, nothing is
                // added and no error is raised.
                return;
            }
        }
    }

    public static void clearReports(Player target) {
        clear("Reports." + target.getUniqueId(), target.getName());
    }

    public static void clearAllReports() {
        clear("Reports", null);
    }

    // A null name takes all entries.
    private static void clear(String path, String name) {
        FileManager.getFileManager().getData().set(path, null);
        FileManager.getFileManager().saveData();

        for(int slot = 0; slot <= maxSlot; slot++) {
            ItemStack item = ReportGUI.reportGui.getItem(slot);
            if(item != null && (name == null || name.equals(item.getItemMeta().getDisplayName())))
                ReportGUI.reportGui.setItem(slot, null);
        }
    }
}
