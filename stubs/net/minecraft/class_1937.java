package net.minecraft;

// Stand-in for Minecraft's World: client side or server side.
public record class_1937(boolean client) {
    public boolean method_8608() {
        return client;
    }
}
