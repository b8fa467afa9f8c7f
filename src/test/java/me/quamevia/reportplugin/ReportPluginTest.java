/*
 * End-to-end tests that enable the plugin from plugin.yml through Bukkit.enable and drive it with
 * console lines such as "Bob /report Alice spam" or "Admin click 45". Each test starts with Admin
 * as op, Alice and Bob online and no reports. It then checks the captured output, the saved
 * reports.yml and the slots of ReportGUI.reportGui.
 */
package me.quamevia.reportplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import lombok.SneakyThrows;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.*;

// Types lines into the stand-in server's console.
class ReportPluginTest {

    static final File config = new File("plugins/ReportPlugin/config.yml"), data = new File("plugins/ReportPlugin/data/reports.yml");
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void enable() throws Exception {
        // Deleted first so the enable test proves the plugin writes both files itself.
        config.delete();
        data.delete();
        // Every message the server prints lands in this buffer, which run() reads back as UTF-8.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.enable();
    }

    @BeforeEach
    void reset() {
        // Players are cleared and joined again. UUIDs come from the name, so Alice keeps the same
        // data path across tests, and clearall empties both the file and the screen.
        Bukkit.players.clear();
        run("join Admin op", "join Alice", "join Bob", "Admin /reports clearall");
    }

    @SneakyThrows
    static String run(String... lines) {
        // Reset first so the returned text holds only the output of these lines.
        out.reset();
        for(String line : lines) Bukkit.line(line);
        return out.toString("UTF-8");
    }

    // Alice stands for her UUID.
    static String saved(String path) {
        // Reloads the file from disk on each call, so it sees what was saved, and a missing path
        // gives the text null.
        return String.valueOf(YamlConfiguration.loadConfiguration(data).get(path.replace("Alice", Bukkit.getPlayer("Alice").getUniqueId().toString())));
    }

    static String slot(int slot) {
        // An empty slot gives null, otherwise ItemStack's text: type:durability, display name,
        // then the lore.
        return String.valueOf(ReportGUI.reportGui.getItem(slot));
    }

    @Test
    void enableWritesFilesAndRegistersCommands() {
        assertTrue(config.exists() && data.exists());
        assertTrue(ReportPlugin.getInstance().getCommand("reports").getExecutor() != null);
    }

    @Test
    void reportSavesShowsAndTellsStaff() {
        String out = run("join Carol", "perm Carol report.see", "Bob /report Alice spam chat", "Carol /report Alice hack");
        assertEquals("{username=Alice, reason=[spam chat , hack ], reporters=[Bob, Carol]}", saved("Reports.Alice"));
        // Slot 1 because Bob's report already filled slot 0, and each head shows only the latest
        // reporter and reason.
        assertEquals("SKULL_ITEM:3 Alice [Carol, hack ]", slot(1));
        assertTrue(out.startsWith("[Bob] §8[§cReports§8] §aYou reported §eAlice §afor §espam chat \n[Admin] §8§m"));
        // The staff notice reaches Carol through report.see and Admin as op, but not Alice or Bob.
        assertTrue(out.contains("[Carol] §6§lTarget: §cAlice") && !out.contains("[Alice] §6") && !out.contains("[Bob] §6"));
    }

    @Test
    void cooldownBlocksUntilItRunsOut() {
        // The repeat report meets the 30-second cooldown. After wait 29 the bare /report still
        // shows 1, and after wait 1 the hack report is saved.
        String out = run("Bob /report Alice spam", "Bob /report Alice spam", "wait 29", "Bob /report", "wait 1", "Bob /report Alice hack");
        assertTrue(out.contains("[Bob] §8[§cReports§8] §cYou are on cooldown for §e30\n") && out.contains("for §e1\n"));
        assertEquals("[spam , hack ]", saved("Reports.Alice.reason"));
    }

    @Test
    void reportsOpensTheScreen() {
        String out = run("Admin /reports");
        assertTrue(out.startsWith("[Admin] sound BLOCK_CHEST_OPEN 3.0 1.0\n[Admin] opened Reports\n  45 WOOL:4 §eClear all reports\n"));
        assertTrue(out.endsWith("  52 STAINED_GLASS_PANE:7 \n  53 WOOL:14 §cClose\n"));
    }

    @Test
    void clearTakesOnePlayersReports() {
        String out = run("Bob /report Alice spam", "Alice /report Bob spam", "Admin /reports clear Alice", "Admin /reports clear Zed");
        // Clear matches heads by name, so Alice's head in slot 0 goes while Bob's head in slot 1
        // stays.
        assertEquals("null null SKULL_ITEM:3 Bob [Alice, spam ]", saved("Reports.Alice") + " " + slot(0) + " " + slot(1));
        assertTrue(out.endsWith("§aCleared the reports of §eAlice§a.\n[Admin] §8[§cReports§8] §cPlayer §eZed §cis not online.\n"));
    }

    @Test
    void clearallTakesEveryReport() {
        run("Bob /report Alice spam", "Admin /reports clearall");
        assertEquals("null null", saved("Reports") + " " + slot(0));
    }

    @Test
    void commandsTurnAwayBadCalls() {
        String out = run("console /report Bob spam", "Bob /report", "Bob /report Zed spam", "Bob /reports");
        assertTrue(out.startsWith("[console] §8[§cReports§8] §cOnly a player can use this command.\n[Bob] §8[§cReports§8] §aUse: §e/report"));
        assertTrue(out.endsWith("§cPlayer §eZed §cis not online.\n[Bob] §8[§cReports§8] §cYou do not have permission to do that.\n"));
    }

    @Test
    void screenControlsKeepEntriesCloseAndClear() {
        run("Bob /report Alice spam", "Admin /reports", "Admin click 0");
        // The test relies on the screen's handler cancelling this click, since an uncancelled
        // click empties the slot.
        assertTrue(slot(0).startsWith("SKULL_ITEM:3 Alice"));
        assertTrue(run("Admin click 45", "Admin click 53").endsWith("[Admin] closed the inventory\n"));
        assertEquals("null null", saved("Reports") + " " + slot(0));
    }
}
