/*
 * Keeps one shared 54-slot chest screen for reports, which every viewer sees with the same
 * contents. openReports rebuilds the bottom row (a clear control, a strip of filler panes and a
 * close control), plays a chest sound and opens the screen. onClick reacts only to clicks in that
 * screen, cancels them, and maps the two bottom corner slots to closing the screen or clearing all
 * reports. The report command passes this same inventory to ReportAPI.addReport, so new entries
 * land in the screen staff open.
 */
package me.quamevia.reportplugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportGUI implements Listener {

    /**
     * Created once when the class loads and never replaced, so its contents persist between
     * openings and are shared across players.
     */
    public static final Inventory reportGui = Bukkit.createInventory(null, 6 * 9, "Reports");

    public static void openReports(Player player) {
        ItemStack grayGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
        ItemMeta grayMeta = grayGlass.getItemMeta();
        grayMeta.setDisplayName("");
        grayGlass.setItemMeta(grayMeta);

        ItemStack redWool = new ItemStack(Material.WOOL, 1, (short) 14);
        ItemMeta redWoolMeta = redWool.getItemMeta();
        redWoolMeta.setDisplayName("§cClose");
        redWool.setItemMeta(redWoolMeta);

        ItemStack yellowWool = new ItemStack(Material.WOOL, 1, (short) 4);
        ItemMeta yellowWoolMeta = yellowWool.getItemMeta();
        yellowWoolMeta.setDisplayName("§eClear all reports");
        yellowWool.setItemMeta(yellowWoolMeta);

        // With 6 rows of 9, the bottom row is slots 45 to 53, so close sits at its right end and
        // clear at its left end.
        reportGui.setItem(53, redWool);
        reportGui.setItem(45, yellowWool);

        // Fills slots 46 to 52, the gap between the two controls.
        for (int slot = 46; slot <= 52; slot++)
            reportGui.setItem(slot, grayGlass);


        player.playSound(
                player.getLocation(),
                Sound.BLOCK_CHEST_OPEN,
                3F, 1);
        player.openInventory(reportGui);
    }

    // Nothing can be taken out; the controls close the screen or clear all reports.
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Clicks in any other inventory pass through untouched.
        if(!reportGui.equals(event.getInventory())) return;
        event.setCancelled(true);

        // Raw slots number the chest first (0 to 53) and the player's own inventory after it, so
        // 45 and 53 only match the chest's bottom corners.
        if(event.getRawSlot() == 53) event.getWhoClicked().closeInventory();
        if(event.getRawSlot() == 45) ReportAPI.clearAllReports();
    }
}
