package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

// Stand-in for Minecraft's DrawContext: paints on an image, blending each colour by its alpha.
public class class_332 {
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setFont(class_327.FONT);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        // Reversed corners draw nothing here; Minecraft swaps them.
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_49601(int x, int y, int width, int height, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.drawRect(x, y, width - 1, height - 1);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int argb) {
        // The shadow: a quarter as bright, a pixel down and right
        drawText(text.string(), x + 1, y + 1, (argb & 0xFCFCFC) >> 2 | argb & 0xFF000000);
        drawText(text.string(), x, y, argb);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int argb) {
        method_27535(textRenderer, text, centerX - textRenderer.method_1727(text.string()) / 2, y, argb);
    }

    private void drawText(String text, int x, int y, int argb) {
        graphics.setColor(new Color(argb, true));
        // The baseline is 7 pixels below the top, as in the game's font
        graphics.drawString(text, x, y + 7);
    }
}
