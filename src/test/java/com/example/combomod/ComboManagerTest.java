/*
 * Exercises ComboManager through Game commands and direct changes to the player. Hits in the
 * client world raise the count and score quality, while a hit in a server world is ignored. A
 * health drop, a nonzero hurtTime or a 61st idle tick each end the combo and record its size. The
 * best combo clears 12000 ticks after it last rose.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.Game;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ComboManagerTest {
    private final class_746 player = class_310.method_1551().field_1724;

    @BeforeEach
    void endComboAndBest() {
        // Going past the 12000-tick limit on the best ends any combo and clears the best before
        // each test, because the tests share one game.
        Game.run("tick 12001");
    }

    @Test
    void clientWorldHitsRaiseTheComboAndScoreItsQuality() {
        Game.run("attack 17.5 1.5");
        assertEquals(0.5f, ComboManager.getLastHitQuality(), 1e-6);
        // The 61 idle ticks end the one-hit combo, so the next two hits start a fresh combo.
        Game.run("tick 61");
        Game.run("attack 0 1.8");
        Game.run("attack 21 1.2");
        assertEquals(2, ComboManager.getComboCount());
        assertEquals(2, ComboManager.getMaxCombo());
        assertEquals(0.66f, ComboManager.getQuality(), 1e-6);
        assertEquals(0.4f, ComboManager.getLastHitQuality(), 1e-6);

        // A world built with false is a server world, so this hit must leave the count at 2.
        AttackEntityCallback.EVENT.invoker().interact(player, new class_1937(false), null, new class_1297(), null);
        assertEquals(2, ComboManager.getComboCount());
    }

    @Test
    void healthDropHurtTimeAndTimeoutBreakAndRecordTheCombo() {
        Game.run("attack 0 3");
        // Health drops with hurtTime left at 0, which shows that the drop alone breaks the combo.
        player.health -= 1.0f;
        Game.run("tick");
        assertBrokenAndRecorded(1);

        Game.run("attack 0 3");
        Game.run("attack 0 3");
        // Health is unchanged here, so the nonzero hurtTime alone breaks the combo.
        player.field_6235 = 10;
        Game.run("tick");
        assertBrokenAndRecorded(2);

        Game.run("attack 0 3");
        // The combo survives 60 idle ticks, and the next tick ends it.
        Game.run("tick 60");
        assertEquals(1, ComboManager.getComboCount());
        Game.run("tick");
        assertBrokenAndRecorded(1);
    }

    private void assertBrokenAndRecorded(int size) {
        assertEquals(0, ComboManager.getComboCount());
        List<Integer> session = ComboHistoryManager.getSessionHistory();
        assertEquals(size, session.get(session.size() - 1));
    }

    @Test
    void bestComboClears12000TicksAfterItWasLastRaised() {
        Game.run("attack 0 3");
        Game.run("tick 100");
        Game.run("attack 0 3");
        Game.run("attack 0 3");
        // The last hit raised the best to 2, so it survives 11999 ticks and clears on the 12000th.
        Game.run("tick 11999");
        assertEquals(2, ComboManager.getMaxCombo());
        Game.run("tick");
        assertEquals(0, ComboManager.getMaxCombo());
    }
}
