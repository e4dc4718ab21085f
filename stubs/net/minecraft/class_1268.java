package net.minecraft;

// Stand-in for Minecraft's Hand: the type only.
public class class_1268 {
}
