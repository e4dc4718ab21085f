package net.minecraft;

// Stand-in for Minecraft's EntityHitResult: the type only.
public class class_3966 {
}
