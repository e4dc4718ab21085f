/*
 * Checks that breaking a combo puts its size in the session and all-time lists and appends it to
 * the history file. Also checks that load replaces the all-time list with the file's lines.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.Game;
import org.junit.jupiter.api.Test;

class ComboHistoryManagerTest {
    @Test
    void aBrokenComboIsKeptInBothHistoriesAndLoadedBackFromTheFile() throws IOException {
        // Tests run in target/, the stand-in's game folder
        Path file = Path.of("config", "combo-mod-history.txt");
        // Deleting the file first makes load start from an empty list, whatever earlier runs
        // wrote.
        Files.deleteIfExists(file);
        ComboHistoryManager.load();
        assertEquals(List.of(), ComboHistoryManager.getAllTimeHistory());

        Game.run("attack 0 3");
        Game.run("attack 0 3");
        // The damage breaks the two-hit combo on the next tick, so a size of 2 is recorded.
        Game.run("hurt 1");
        Game.run("tick");
        assertEquals(List.of(2), ComboHistoryManager.getSessionHistory());
        assertEquals(List.of(2), ComboHistoryManager.getAllTimeHistory());
        assertEquals(List.of("2"), Files.readAllLines(file));

        // Overwriting the file shows that load rebuilds the list from the file rather than adding
        // to it.
        Files.writeString(file, "5\n7\n");
        ComboHistoryManager.load();
        assertEquals(List.of(5, 7), ComboHistoryManager.getAllTimeHistory());
    }
}
