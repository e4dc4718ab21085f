package com.example.combomod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ComboModClient implements ClientModInitializer {

	// Keybind that opens the history screen when pressed (ESC closes it again)
	public static class_304 openHistoryKey;

	@Override
	public void onInitializeClient() {
		// Load previously persisted all-time combo history data
		ComboHistoryManager.load();

		// Register the "open combo history" keybind (C by default). The history screen closes with ESC by default.
		openHistoryKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.combo-mod.open_history",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_C,
				"key.category.combo-mod"
		));

		// Update combo state and handle the open-history keybind every client tick
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Combo state advances once per client tick, before the key is polled, whether or not
			// a screen is open.
			ComboManager.tick(client);

			// Open the history screen directly when the keybind is pressed
			// (pressing it again closes the screen via the key handler in ComboHistoryScreen).
			while (openHistoryKey.method_1436()) {
				// The screen only opens when no other screen is showing. While ComboHistoryScreen
				// is open, its own key handler closes it instead.
				if (client.field_1755 == null) {
					client.method_1507(new ComboHistoryScreen());
				}
			}
		});

		// Draw the combo HUD overlay
		HudRenderCallback.EVENT.register((context, tickCounter) -> {
			ComboHud.render(context, class_310.method_1551());
		});

		// Count each melee hit; only on the client world, since in single player the integrated
		// server fires the same callback for the same hit
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			if (world.method_8608()) {
				ComboManager.onAttack(player.method_36455(), player.method_5739(entity));
			}
			return class_1269.field_5811;
		});
	}
}
