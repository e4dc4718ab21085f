package net.minecraft;

import org.lwjgl.glfw.GLFW;

// Stand-in for Minecraft's Screen: sized by the client that opens it, closed by Esc.
public class class_437 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Esc always closes here; Minecraft checks shouldCloseOnEsc first.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    // Dims the whole window, as the game does behind a menu
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }
}
