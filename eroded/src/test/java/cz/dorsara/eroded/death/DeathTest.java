/*
 * Checks death chests and their protection time. A ticking world removes each chest whose
 * protection has ended, drops its stored items and removes its hologram entity, but keeps chests
 * that are still protected, open or in an unloaded chunk. Protection time grows with the distance
 * from the death to the respawn point, and the death-to-spawn distance is measured horizontally
 * and within one dimension only.
 */
package cz.dorsara.eroded.death;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.dorsara.eroded.TestGame;
import cz.dorsara.eroded.config.death.DeathConfig;

import java.util.Map;

import net.minecraft.StandInContent;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class DeathTest {
    /**
     * Each test instance builds its own world, so chest state and entities do not leak between
     * tests.
     */
    private final class_3218 world = new class_3218(TestGame.SERVER, class_1937.field_25179);
    private final class_3222 player = new class_3222(TestGame.SERVER, world);

    /**
     * Places a chest block and registers an entry holding one iron sword in slot 0; a null
     * hologram gives an entry with no hologram id.
     */
    private DeathChestState.Entry chest(class_2338 pos, long protectUntil, class_1542 hologram) {
        world.method_8652(pos, StandInContent.CHEST.method_9564(), 3);
        DeathChestState.Entry entry = new DeathChestState.Entry(pos, protectUntil,
                Map.of(0, new DeathChestState.StoredStack(new class_1799(StandInContent.IRON_SWORD))), hologram == null ? null : hologram.method_5667());
        DeathChestState.getOrCreate(world).put(entry);
        return entry;
    }

    @Test
    void expiredChestsDropTheirItemsAndGo() {
        // Protection ends are wall-clock milliseconds: now - 1 has already passed, and now +
        // 3_600_000 is an hour away.
        long now = System.currentTimeMillis();
        class_1542 hologram = new class_1542(world, 10.5, 66, -2.5, class_1799.field_8037);
        world.method_8649(hologram);
        class_2338 expired = new class_2338(10, 64, -3);
        chest(expired, now - 1, hologram);
        class_2338 protectedChest = new class_2338(20, 64, 0);
        chest(protectedChest, now + 3_600_000, null);
        class_2338 open = new class_2338(30, 64, 0);
        chest(open, now - 1, null);
        // Being open must keep this expired chest.
        DeathChestState.getOrCreate(world).setOpen(open, true);
        class_2338 unloaded = new class_2338(1000, 64, 1000);
        chest(unloaded, now - 1, null);
        // Expired, but in an unloaded chunk, so it must be left alone.
        world.unloadChunk(unloaded);

        for (int tick = 0; tick < 20; tick++) world.tick();

        DeathChestState state = DeathChestState.getIfPresent(world);
        assertNull(state.get(expired));
        assertEquals(StandInContent.AIR, world.method_8320(expired).method_26204());
        assertTrue(hologram.method_31481());
        // The hologram holds an empty stack, so filtering out empty stacks finds the dropped sword
        // instead.
        class_1542 dropped = (class_1542) world.getEntities().stream()
                .filter(e -> e instanceof class_1542 item && !item.method_6983().method_7960()).findFirst().orElseThrow();
        assertEquals(StandInContent.IRON_SWORD, dropped.method_6983().method_7909());
        // The drop sits at the chest block's centre in x and z (10.5, -2.5) and 1.5 above its base
        // y of 64.
        assertEquals(10.5, dropped.method_23317());
        assertEquals(65.5, dropped.method_23318());
        assertEquals(-2.5, dropped.method_23321());
        // Each of the three exempt chests keeps both its entry and its block.
        for (class_2338 kept : new class_2338[] {protectedChest, open, unloaded}) {
            assertNotNull(state.get(kept));
            assertEquals(StandInContent.CHEST, world.method_8320(kept).method_26204());
        }
    }

    @Test
    void protectionTimeGrowsWithTheDistanceToTheRespawnPoint() {
        DeathConfig.Protection cfg = DeathConfig.get().protection;
        player.setRespawn(new class_3222.Respawn(new class_1937.SpawnPoint(class_1937.field_25179, new class_2338(0, 64, 0))));
        // 5 minutes + 1000 blocks x 0.01
        assertEquals(900_000, DeathProtectionCalculator.calculateProtectionMillis(player, new class_2338(1000, 64, 0)));
        // 100_000 blocks would give 1005 minutes, so 1_800_000, which is 30 minutes, is a cap.
        assertEquals(1_800_000, DeathProtectionCalculator.calculateProtectionMillis(player, new class_2338(100_000, 64, 0)));

        // A respawn point in another dimension falls back to the world spawn, or to minMinutes alone
        player.setRespawn(new class_3222.Respawn(new class_1937.SpawnPoint(class_1937.field_25180, new class_2338(0, 64, 0))));
        world.setSpawnPoint(new class_1937.SpawnPoint(class_1937.field_25179, new class_2338(0, 64, 500)));
        // The world spawn is 500 blocks away in this dimension, which gives 5 + 5 = 10 minutes.
        assertEquals(600_000, DeathProtectionCalculator.calculateProtectionMillis(player, new class_2338(0, 64, 0)));
        world.setSpawnPoint(new class_1937.SpawnPoint(class_1937.field_25180, new class_2338(0, 64, 500)));
        assertEquals(300_000, DeathProtectionCalculator.calculateProtectionMillis(player, new class_2338(0, 64, 0)));

        // The config is shared, so the finally block restores distanceBased.
        cfg.distanceBased = false;
        try {
            // With distance ignored, protection is a flat 60_000 ms, one minute.
            assertEquals(60_000, DeathProtectionCalculator.calculateProtectionMillis(player, new class_2338(0, 64, 0)));
        } finally {
            cfg.distanceBased = true;
        }
    }

    @Test
    void deathToSpawnDistanceIsHorizontalAndWithinOneDimension() {
        world.setSpawnPoint(new class_1937.SpawnPoint(class_1937.field_25179, new class_2338(0, 10, 0)));
        // The y values differ by 60, but only x and z count: sqrt(3² + 4²) = 5.
        assertEquals(5, DeathDistanceHelper.getDeathToWorldSpawnDistance(player, new class_2338(3, 70, 4), class_1937.field_25179));
        // -1 marks a death in a different dimension from the world spawn.
        assertEquals(-1, DeathDistanceHelper.getDeathToWorldSpawnDistance(player, new class_2338(3, 70, 4), class_1937.field_25180));
    }
}
