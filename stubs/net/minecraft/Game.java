package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import org.lwjgl.glfw.GLFW;

// Stand-in for the game, and the start: a player in a client world, the mod loaded through
// fabric.mod.json as Fabric Loader does, and a command a line from standard input.
public final class Game {
    public static final int WORLD_COLOR = 0xFF4A6A8A;
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_746 PLAYER = new class_746();
    private static final class_1937 WORLD = new class_1937(true);
    private static long tick;

    static {
        CLIENT.field_1724 = PLAYER;
        try {
            String json = new String(Game.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
            Matcher entrypoint = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
            entrypoint.find();
            Object mod = Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance();
            ((ClientModInitializer) mod).onInitializeClient();
        } catch (IOException | ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void main(String[] args) {
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(run(in.nextLine()));
        }
    }

    // Runs one command and returns the line that the game prints after it
    public static String run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "attack" -> {
                    PLAYER.pitch = Float.parseFloat(words[1]);
                    class_1297 target = new class_1297();
                    target.x = Double.parseDouble(words[2]);
                    // The attack goes to AttackEntityCallback with a null hand, and its result is
                    // ignored. In Fabric, the hand is the main hand, and a result other than PASS
                    // stops the attack.
                    AttackEntityCallback.EVENT.invoker().interact(PLAYER, WORLD, null, target, null);
                }
                case "hurt" -> {
                    PLAYER.health -= Float.parseFloat(words[1]);
                    PLAYER.field_6235 = 10;
                }
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "key" -> key(words[1]);
                case "frame" -> ImageIO.write(frame(), "png", new File(words[1]));
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IOException e) {
            return "error: " + line + ": " + e;
        }
        String screen = CLIENT.field_1755 == null ? "none" : CLIENT.field_1755.getClass().getSimpleName();
        return "tick " + tick + ", health " + PLAYER.method_6032() + ", screen " + screen;
    }

    private static void tick(int count) {
        for (int i = 0; i < count; i++) {
            tick++;
            if (PLAYER.field_6235 > 0) PLAYER.field_6235--;
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        }
    }

    private static void key(String name) {
        int code = switch (name) {
            case "C" -> GLFW.GLFW_KEY_C;
            case "ESC" -> GLFW.GLFW_KEY_ESCAPE;
            default -> throw new IllegalArgumentException("unknown key");
        };
        if (CLIENT.field_1755 != null) {
            CLIENT.field_1755.method_25404(code, 0, 0);
        } else {
            class_304.press(code);
            // The bindings are polled in the game's next tick, which follows at once
            tick(1);
        }
    }

    // A backdrop for the world, the HUD, then the open screen
    public static BufferedImage frame() {
        BufferedImage image = new BufferedImage(CLIENT.width, CLIENT.height, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(image);
        // The world here is a flat WORLD_COLOR fill, where the game would render the scene. Tests
        // count this colour to find what the HUD covers.
        context.method_25294(0, 0, CLIENT.width, CLIENT.height, WORLD_COLOR);
        HudRenderCallback.EVENT.invoker().onHudRender(context, null);
        if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25394(context, 0, 0, 0.0f);
        return image;
    }
}
