package net.minecraft;

// Stand-in for Minecraft's MinecraftClient: the one client, its player, open screen and text renderer.
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    // The window's scaled size: 1280 x 720 at GUI scale 3
    public final int width = 427;
    public final int height = 240;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
}
