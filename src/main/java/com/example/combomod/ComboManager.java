package com.example.combomod;

import net.minecraft.class_310;
import net.minecraft.class_746;

public final class ComboManager {
    private ComboManager() {}

    private static final int COMBO_TIMEOUT_TICKS = 60;
    private static final double MAX_PITCH_DEG = 35.0;
    private static final double MAX_ATTACK_DISTANCE = 3.0;
    private static final double PITCH_WEIGHT = 0.5;
    private static final double DISTANCE_WEIGHT = 0.5;
    private static final double QUALITY_SMOOTHING = 0.35;

    private static int comboCount = 0;
    private static long lastHitTick = 0L;
    private static long currentTick = 0L;
    private static float lastHealth = -1.0f;
    private static int lastHurtTime = 0;
    // Combo quality (gradient): tracks the gradual positional performance smoothly
    private static double avgQuality = 1.0;
    // Raw quality of the most recent hit (instant evaluation, no smoothing)
    private static double lastHitQuality = 1.0;
    private static long lastHitAnimTick = -1000L;

    // Window after which the best combo is reset (12000 ticks = 10 minutes)
    private static final long MAX_COMBO_RESET_TICKS = 12000L;
    // Best combo in the current window
    private static int maxCombo = 0;
    private static long maxComboWindowStart = 0L;

    // Accepts a pitch (degrees relative to horizontal) where 0 = perfectly horizontal, 90 = straight up/down
    // and a distance (blocks). Higher (closer to 0 pitch and closer to max distance) -> better quality.
    public static void onAttack(float pitch, double distance) {
        // With pitch 0 this gives 1. At 35 degrees or beyond it is clamped to 0. For example,
        // pitch 17.5 gives 0.5.
        double pitchQuality = 1.0 - (Math.abs(pitch) / MAX_PITCH_DEG);
        pitchQuality = Math.max(0.0, Math.min(1.0, pitchQuality));
        // Distance is taken as a fraction of 3 blocks, clamped to [0,1]. For example, 1.5 blocks
        // gives 0.5.
        double distanceQuality = distance / MAX_ATTACK_DISTANCE;
        distanceQuality = Math.max(0.0, Math.min(1.0, distanceQuality));
        double instantQuality = pitchQuality * PITCH_WEIGHT + distanceQuality * DISTANCE_WEIGHT;

        // Smooth quality: more weight on history (gradient), less on the current hit.
        if (comboCount == 0) {
            avgQuality = instantQuality;
        } else {
            // This is an exponential moving average with weight 0.35 on the new hit. For example,
            // 0.8 followed by a 0.4 hit gives 0.8*0.65+0.4*0.35=0.66.
            avgQuality = avgQuality * (1.0 - QUALITY_SMOOTHING) + instantQuality * QUALITY_SMOOTHING;
        }
        // Remember the raw quality of the last hit
        lastHitQuality = instantQuality;

        comboCount++;
        lastHitTick = currentTick;
        lastHitAnimTick = currentTick;
        if (comboCount > maxCombo) {
            maxCombo = comboCount;
            // The window restarts on every new best, so the best combo is cleared 12000 ticks
            // after it was last raised.
            maxComboWindowStart = currentTick;
        }
    }

    // Called when the player takes damage; breaks the current combo
    public static void onDamaged() {
        resetCombo();
    }

    private static void resetCombo() {
        if (comboCount > 0) {
            // Record the broken combo size in the history
            ComboHistoryManager.recordCombo(comboCount);
        }
        comboCount = 0;
        avgQuality = 1.0;
        lastHitQuality = 1.0;
    }

    public static void tick(class_310 client) {
        currentTick++;
        class_746 player = client.field_1724;
        if (player == null) {
            lastHealth = -1.0f;
            lastHurtTime = 0;
            return;
        }
        float health = player.method_6032();
        // lastHealth is -1 while no player exists, so the first tick after joining never counts as
        // damage. The 0.001 margin ignores float noise.
        if (lastHealth >= 0f && health < lastHealth - 0.001f) {
            onDamaged();
        }
        lastHealth = health;

        // Additional safety: some damage events can be missed by health polling.
        // Use hurtTime as a secondary signal that the player just took a hit.
        int hurtTime = player.field_6235;
        // A rise in hurtTime starts a hit. If health also dropped on the same tick, onDamaged runs
        // twice, but the second call records nothing because comboCount is already 0.
        if (hurtTime > lastHurtTime) {
            onDamaged();
        }
        lastHurtTime = hurtTime;

        // The combo ends once more than 60 ticks have passed since the last hit, and it is
        // recorded as broken.
        if (comboCount > 0 && (currentTick - lastHitTick) > COMBO_TIMEOUT_TICKS) {
            resetCombo();
        }

        // Reset the best combo every 10 minutes (12000 ticks)
        if ((currentTick - maxComboWindowStart) >= MAX_COMBO_RESET_TICKS) {
            maxCombo = 0;
            maxComboWindowStart = currentTick;
        }
    }

    // Getters used by hud rendering
    public static int getComboCount() { return comboCount; }
    // Smoothed combo quality (positional performance over the current combo)
    public static float getQuality() { return (float) avgQuality; }
    // Instant quality of the most recent hit only (no smoothing).
    public static float getLastHitQuality() { return (float) lastHitQuality; }
    public static long ticksSinceLastHit() { return currentTick - lastHitTick; }
    public static long ticksSinceHitAnim() { return currentTick - lastHitAnimTick; }
    public static long getComboTimeoutTicks() { return COMBO_TIMEOUT_TICKS; }
    public static int getMaxCombo() { return maxCombo; }
}
