package net.minecraft;

// Stand-in for Minecraft's PlayerEntity: its health and hurtTime.
public class class_1657 extends class_1297 {
    public float health = 20.0f;
    public int field_6235;

    public float method_6032() {
        return health;
    }
}
