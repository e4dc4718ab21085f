/*
 * Draws the combo HUD in the top-left corner from values it reads off ComboManager each time it is
 * called: the count, the overall and last-hit quality, a bar that shrinks toward the combo
 * timeout, then the best combo. The count is yellow for a few ticks after a hit and white after
 * that. Each draw returns the next line's y, so lines stack down from y 8; without a combo, the
 * best line takes the top slot.
 */
package com.example.combomod;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class ComboHud {
    private ComboHud() {}

    private static final int X = 8;
    private static final int TIMEOUT_BAR_WIDTH = 60;
    // Ticks the count stays highlighted after a hit
    private static final long HIT_ANIM_TICKS = 6L;

    public static void render(class_332 context, class_310 client) {
        class_327 textRenderer = client.field_1772;
        int y = 8;
        if (ComboManager.getComboCount() > 0) {
            int countColor = ComboManager.ticksSinceHitAnim() < HIT_ANIM_TICKS ? 0xFFFFFF55 : 0xFFFFFFFF;
            y = drawText(context, textRenderer, ComboManager.getComboCount() + " Combo", y, countColor);
            y = drawQuality(context, textRenderer, "Quality ", ComboManager.getQuality(), y);
            y = drawQuality(context, textRenderer, "Last hit ", ComboManager.getLastHitQuality(), y);
            // The bar empties as the time since the last hit nears the combo timeout
            long timeout = ComboManager.getComboTimeoutTicks();
            // The multiply runs before the divide, so the long math keeps its precision. With a
            // timeout of 60 and 15 ticks gone, the width is 60 * 45 / 60 = 45 pixels.
            int barWidth = (int) (TIMEOUT_BAR_WIDTH * (timeout - ComboManager.ticksSinceLastHit()) / timeout);
            context.method_25294(X, y, X + barWidth, y + 2, 0xFFFFFFFF);
            // Two pixels of bar plus a four-pixel gap before the next line.
            y += 6;
        }
        if (ComboManager.getMaxCombo() > 0) {
            drawText(context, textRenderer, "Best " + ComboManager.getMaxCombo(), y, 0xFFAAAAAA);
        }
    }

    // Coloured from red at 0, through yellow, to green at 1
    private static int drawQuality(class_332 context, class_327 textRenderer, String label, float quality, int y) {
        // At quality 0.25, red = 255 * min(1, 1.5) = 255 and green = 255 * 0.5 = 127, which gives
        // orange. Both channels reach 255 at 0.5, which gives yellow.
        int red = (int) (255 * Math.min(1.0f, 2.0f * (1.0f - quality)));
        int green = (int) (255 * Math.min(1.0f, 2.0f * quality));
        // Opaque alpha, red in bits 16 to 23, green in bits 8 to 15 and blue 0. The number is a
        // rounded percentage, so 0.66 shows as 66%.
        return drawText(context, textRenderer, label + Math.round(quality * 100) + "%", y, 0xFF000000 | red << 16 | green << 8);
    }

    // Returns the y of the next line
    private static int drawText(class_332 context, class_327 textRenderer, String text, int y, int color) {
        context.method_27535(textRenderer, class_2561.method_43470(text), X, y, color);
        // The line height of 9 plus a 2-pixel gap, so lines sit 11 apart.
        return y + textRenderer.field_2000 + 2;
    }
}
