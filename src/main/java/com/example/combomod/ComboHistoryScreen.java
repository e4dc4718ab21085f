package com.example.combomod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Fullscreen screen showing two combo history graphs:
 *  - current session
 *  - all time
 *
 * Each graph plots the recorded values in order: Y axis = value, X axis = position in the history.
 */
public class ComboHistoryScreen extends class_437 {

    // Default Y-axis maximum (top of the scale). If data goes above this the scale grows.
    private static final int DEFAULT_AXIS_MAX = 10;

    public ComboHistoryScreen() {
        super(class_2561.method_43470("Combo History"));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Close the screen when the "Open History" keybind is pressed (same as ESC).
        if (ComboModClient.openHistoryKey != null && ComboModClient.openHistoryKey.method_1417(keyCode, scanCode)) {
            // Returning true consumes the key so the same press is not handled again by super.
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int cx = this.field_22789 / 2;
        context.method_27534(this.field_22793, this.field_22785, cx, 12, 0xFFFFFFFF);

        // The graph is capped at 420 px and keeps a 30 px margin on each side on narrow windows.
        int graphW = Math.min(420, this.field_22789 - 60);
        int graphH = 90;
        int graphX = cx - graphW / 2;
        int y = 40;

        // Session graph
        drawGraph(context, "Session", ComboHistoryManager.getSessionHistory(), graphX, y, graphW, graphH, 0xFF39D353);

        y += graphH + 40;

        // All-time graph
        drawGraph(context, "All Time", ComboHistoryManager.getAllTimeHistory(), graphX, y, graphW, graphH, 0xFFE3A83E);

        // Footer hint
        String hint = "ESC - close";
        int hw = this.field_22793.method_1727(hint);
        context.method_27535(this.field_22793, class_2561.method_43470(hint), cx - hw / 2, y + graphH + 16, 0x88FFFFFF);
    }

    private void drawGraph(class_332 context, String label, List<Integer> data, int x, int y, int w, int h, int lineColor) {
        // Label
        context.method_27535(this.field_22793, class_2561.method_43470(label), x, y - 12, 0xFFFFFFFF);

        // Dynamic Y scale: at least DEFAULT_AXIS_MAX, grows if data exceeds it.
        int dataMax = 0;
        // Negative values leave dataMax at 0, so the axis never drops below DEFAULT_AXIS_MAX.
        for (int v : data) if (v > dataMax) dataMax = v;
        int axisMax = Math.max(DEFAULT_AXIS_MAX, dataMax);

        // Reserve space on the left for Y-axis labels.
        String yLabel = String.valueOf(axisMax);
        // The widest label is the one for axisMax, so its width plus 6 px of spacing sets the
        // gutter for every label.
        int labelW = this.field_22793.method_1727(yLabel) + 6;
        int gx = x + labelW;
        int gw = w - labelW;

        int pad = 4;
        int innerW = gw - pad * 2;
        int innerH = h - pad * 2;

        // Background + border for the plot area
        context.method_25294(gx, y, gx + gw, y + h, 0x55000000);
        context.method_49601(gx, y, gw, h, 0x66FFFFFF);

        // Horizontal grid + Y-axis labels
        int labelH = this.field_22793.field_2000 + 1; // approximate label height
        int lastLabelY = Integer.MIN_VALUE;
        for (int v = 1; v <= axisMax; v++) {
            int yy = valueToY(v, axisMax, y, pad, innerH);
            context.method_25294(gx, yy, gx + gw, yy + 1, 0x22FFFFFF);
            // Skip drawing the label if it would overlap the previous one.
            if (Math.abs(yy - lastLabelY) >= labelH || v == axisMax) {
                String txt = String.valueOf(v);
                int tw = this.field_22793.method_1727(txt);
                context.method_27535(this.field_22793, class_2561.method_43470(txt), x + labelW - tw - 4, yy - this.field_22793.field_2000 / 2, 0x99FFFFFF);
                lastLabelY = yy;
            }
        }

        // The grid and labels are drawn before this return, so an empty history still shows an
        // empty, scaled frame.
        if (data.isEmpty()) {
            String empty = "No data yet";
            int tw = this.field_22793.method_1727(empty);
            context.method_27535(this.field_22793, class_2561.method_43470(empty), gx + gw / 2 - tw / 2, y + h / 2 - 4, 0x88FFFFFF);
            return;
        }

        // Downsample if we have more points than available width.
        int maxSamples = Math.max(2, innerW);
        List<Integer> sampled = downsample(data, Math.min(maxSamples, data.size()));

        int n = sampled.size();
        int prevPx = 0, prevPy = 0;
        for (int i = 0; i < n; i++) {
            int v = sampled.get(i);
            // A single point is centred because dividing by n-1 would be division by zero. The
            // long cast keeps innerW*i from overflowing int before the division.
            int px = gx + pad + (n == 1 ? innerW / 2 : (int) ((long) innerW * i / (n - 1)));
            int py = valueToY(v, axisMax, y, pad, innerH);

            if (i > 0) {
                drawLine(context, prevPx, prevPy, px, py, lineColor);
            }
            // Mark the point
            context.method_25294(px - 1, py - 1, px + 1, py + 1, lineColor);
            prevPx = px;
            prevPy = py;
        }
    }

    private static int valueToY(int value, int axisMax, int y, int pad, int innerH) {
        // Value 0 maps to the bottom of the inner area and axisMax to the top. For example, with
        // y=40, pad=4, innerH=82, axisMax=10 and value 5, the result is 40+4+82-41=85.
        return y + pad + innerH - (int) ((long) innerH * value / axisMax);
    }

    private List<Integer> downsample(List<Integer> data, int target) {
        if (data.size() <= target) return data;
        List<Integer> out = new ArrayList<>(target);
        int n = data.size();
        for (int i = 0; i < target; i++) {
            // Integer division maps i=0 to index 0 and i=target-1 to n-1, so both ends of the
            // history are kept. For example, n=10 and target=4 picks indices 0, 3, 6 and 9. The
            // caller only reaches here with target of at least 2, which keeps target-1 from being
            // zero.
            int idx = (int) ((long) i * (n - 1) / (target - 1));
            out.add(data.get(idx));
        }
        return out;
    }

    // Bresenham line drawn pixel by pixel
    private static void drawLine(class_332 context, int x0, int y0, int x1, int y1, int color) {
        int dx = Math.abs(x1 - x0);
        int sx = x0 < x1 ? 1 : -1;
        int dy = -Math.abs(y1 - y0);
        int sy = y0 < y1 ? 1 : -1;
        int err = dx + dy;
        int x = x0, y = y0;
        while (true) {
            context.method_25294(x, y, x + 1, y + 1, color);
            if (x == x1 && y == y1) break;
            int e2 = 2 * err;
            if (e2 >= dy) { err += dy; x += sx; }
            if (e2 <= dx) { err += dx; y += sy; }
        }
    }
}
