package net.minecraft;

// Stand-in for Minecraft's Entity: a pitch in degrees and a place on one axis, in blocks.
public class class_1297 {
    public float pitch;
    public double x;

    public float method_36455() {
        return pitch;
    }

    public float method_5739(class_1297 other) {
        // Only x counts, unlike Minecraft's 3D distance.
        return (float) Math.abs(other.x - x);
    }
}
