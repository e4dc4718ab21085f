package com.example.combomod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The all-time list mirrors the history file, which this class only appends to.
 */
public final class ComboHistoryManager {
    private ComboHistoryManager() {}

    private static final String HISTORY_FILE = "combo-mod-history.txt";

    // Combos broken since the game started, oldest first; kept in memory only
    private static final List<Integer> sessionHistory = new ArrayList<>();
    // Every combo broken across runs of the game, oldest first; kept on disk one size a line
    private static final List<Integer> allTimeHistory = new ArrayList<>();

    /**
     * Replaces only the all-time list. A non-integer line throws NumberFormatException out of
     * load.
     */
    public static void load() {
        allTimeHistory.clear();
        Path file = historyFile();
        // There is no file before the first combo is ever recorded
        if (!Files.exists(file)) return;
        try {
            for (String line : Files.readAllLines(file)) {
                allTimeHistory.add(Integer.parseInt(line));
            }
        } catch (IOException e) {
            System.err.println("combo-mod: " + e);
        }
    }

    /**
     * A failed write keeps the size in both lists, but the next load drops it.
     */
    public static void recordCombo(int size) {
        sessionHistory.add(size);
        allTimeHistory.add(size);
        try {
            Files.writeString(historyFile(), size + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("combo-mod: " + e);
        }
    }

    /**
     * Live lists, not copies.
     */
    public static List<Integer> getSessionHistory() { return sessionHistory; }
    public static List<Integer> getAllTimeHistory() { return allTimeHistory; }

    private static Path historyFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(HISTORY_FILE);
    }
}
