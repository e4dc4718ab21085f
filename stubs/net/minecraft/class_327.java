package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

// Stand-in for Minecraft's TextRenderer: measures text in the font that class_332 paints with.
public class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private static final FontMetrics METRICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    public final int field_2000 = 9;

    public int method_1727(String text) {
        // AWT font widths, not Minecraft's.
        return METRICS.stringWidth(text);
    }
}
