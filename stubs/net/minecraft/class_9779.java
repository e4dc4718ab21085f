package net.minecraft;

// Stand-in for Minecraft's RenderTickCounter: the type only.
public class class_9779 {
}
