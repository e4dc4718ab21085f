/*
 * Checks the HUD by counting the pixels of a frame that still show the world's backdrop colour.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.stream.IntStream;

import net.minecraft.Game;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class ComboHudTest {
    @Test
    void hudIsEmptyWithoutAComboAndItsTimeoutBarShrinks() {
        // Going past 12000 ticks ends any combo and clears the best, so the HUD draws nothing and
        // every pixel is backdrop.
        Game.run("tick 12001");
        class_310 client = class_310.method_1551();
        int wholeWindow = client.width * client.height;
        assertEquals(wholeWindow, pixelsOf(Game.WORLD_COLOR));

        Game.run("attack 0 3");
        int worldAfterHit = pixelsOf(Game.WORLD_COLOR);
        assertTrue(worldAfterHit < wholeWindow);
        // After 30 ticks the timeout bar is shorter, so more backdrop shows through.
        Game.run("tick 30");
        assertTrue(pixelsOf(Game.WORLD_COLOR) > worldAfterHit);
    }

    // How many pixels of a new frame have this colour
    static int pixelsOf(int color) {
        BufferedImage frame = Game.frame();
        // getRGB gives packed ARGB ints, which are compared with the colour alpha included.
        int[] pixels = frame.getRGB(0, 0, frame.getWidth(), frame.getHeight(), null, 0, frame.getWidth());
        return (int) IntStream.of(pixels).filter(pixel -> pixel == color).count();
    }
}
