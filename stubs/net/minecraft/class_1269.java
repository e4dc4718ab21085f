package net.minecraft;

// Stand-in for Minecraft's ActionResult: only PASS, which lets an action go on.
public enum class_1269 { field_5811 }
