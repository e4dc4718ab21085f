package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's KeyBinding: counts the presses of its key until they are polled.
public class class_304 {
    // The bindings that the game feeds its key presses to
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final int code;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public static void press(int keyCode) {
        for (class_304 binding : REGISTERED) {
            if (binding.method_1417(keyCode, 0)) binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        // Ignores scan code and key type, unlike Minecraft.
        return keyCode == code;
    }
}
