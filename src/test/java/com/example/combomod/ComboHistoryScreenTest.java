/*
 * Drives the combo history screen through Game commands. C toggles it, Esc closes it, and C leaves
 * any other open screen in place. The session line's colour appears only once a combo has been
 * recorded this session.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.Game;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ComboHistoryScreenTest {
    private final class_310 client = class_310.method_1551();

    @Test
    void cOpensTheScreenCOrEscClosesItAndNoOtherScreenIsReplaced() {
        Game.run("key C");
        assertInstanceOf(ComboHistoryScreen.class, client.field_1755);
        Game.run("key C");
        assertNull(client.field_1755);
        Game.run("key C");
        Game.run("key ESC");
        assertNull(client.field_1755);

        class_437 other = new class_437(class_2561.method_43470("Other")) {};
        client.method_1507(other);
        // Game.key would hand C to the open screen, so the press goes straight to the bindings and
        // a tick polls them.
        class_304.press(GLFW.GLFW_KEY_C);
        Game.run("tick");
        assertSame(other, client.field_1755);
        // Closing the screen keeps it from carrying into other tests, which all share the one
        // client.
        client.method_1507(null);
    }

    @Test
    void theSessionLineShowsOnlyOnceTheSessionHasCombos() {
        // Pixels are matched by exact ARGB value in the rendered frame.
        int sessionLine = 0xFF39D353;
        Game.run("key C");
        assertEquals(0, ComboHudTest.pixelsOf(sessionLine));
        Game.run("key C");
        Game.run("attack 0 3");
        // The 61st idle tick ends the one-hit combo and records it in the session history.
        Game.run("tick 61");
        Game.run("key C");
        assertTrue(ComboHudTest.pixelsOf(sessionLine) > 0);
        Game.run("key ESC");
    }
}
