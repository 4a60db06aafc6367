/*
 * Tests the special skeleton's sun and despawn rules in a server world: each test spawns skeletons
 * at chosen x positions along y 64 and z 0, usually places a player at the origin, runs one world
 * tick, and then reads each skeleton's fire and removal state. The spawn helper sets the
 * sun-ignoring tag by hand, while the first test checks that initialization itself chooses the
 * tag.
 */
package cz.dorsara.eroded.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.dorsara.eroded.Eroded;
import cz.dorsara.eroded.TestGame;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.StandInContent;
import net.minecraft.class_1266;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

class SpecialSkeletonTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own world.
     */
    private final class_3218 world = new class_3218(TestGame.SERVER, class_1937.field_25179);

    private ErodedSpecialSkeletonEntity spawn(class_1937 in, int x, boolean ignoresSun) {
        ErodedSpecialSkeletonEntity skeleton = Eroded.SPECIAL_SKELETON.method_5883(in, class_3730.field_16459);
        skeleton.method_5814(x, 64, 0);
        // Clears any tag the new entity may already carry, so after the next line the tag is
        // present exactly when ignoresSun is true.
        skeleton.method_5752().remove(ErodedMobSunBehaviour.IGNORES_SUN_TAG);
        if (ignoresSun) skeleton.method_5780(ErodedMobSunBehaviour.IGNORES_SUN_TAG);
        in.method_8649(skeleton);
        return skeleton;
    }

    @Test
    void aSpawnedSkeletonBurnsByItsOwnRuleAndDespawnsFarFromPlayers() {
        Set<Boolean> choices = new HashSet<>();
        // Each of 64 initialized skeletons adds whether it got the tag. The set equals {true,
        // false} only if both outcomes appear, so a choice that never varies fails the test.
        for (int i = 0; i < 64; i++) {
            ErodedSpecialSkeletonEntity skeleton = Eroded.SPECIAL_SKELETON.method_5883(world, class_3730.field_16459);
            skeleton.method_5943(world, new class_1266(), class_3730.field_16459, null);
            choices.add(skeleton.method_5752().contains(ErodedMobSunBehaviour.IGNORES_SUN_TAG));
        }
        assertEquals(Set.of(true, false), choices);

        new class_3222(TestGame.SERVER, world).method_5814(0, 64, 0);
        ErodedSpecialSkeletonEntity inSun = spawn(world, 0, false);
        // The player stands at x 0, so this skeleton is 200 blocks away, and that distance must
        // get it removed within one tick.
        ErodedSpecialSkeletonEntity far = spawn(world, 200, false);
        world.tick();
        assertTrue(inSun.method_5809());
        assertFalse(inSun.method_5972());
        assertFalse(inSun.method_31481());
        assertTrue(far.method_31481());
    }

    @Test
    void onlyDaySkyAndNoChoiceToIgnoreTheSunSetItOnFire() {
        new class_3222(TestGame.SERVER, world).method_5814(0, 64, 0);
        ErodedSpecialSkeletonEntity ignores = spawn(world, 1, true);
        ErodedSpecialSkeletonEntity roofed = spawn(world, 2, false);
        // Stone at y 70, six blocks above the skeleton at x 2 (which stands at y 64), covers it
        // from the sky.
        world.method_8652(new class_2338(2, 70, 0), StandInContent.STONE.method_9564(), 3);
        // This world is a separate object built with true as its second argument, and world.tick
        // never reaches it, so its skeleton is ticked on its own below.
        ErodedSpecialSkeletonEntity onClient = spawn(new class_1937(class_1937.field_25179, true), 3, false);
        world.tick();
        onClient.method_5773();
        assertFalse(ignores.method_5809());
        assertFalse(roofed.method_5809());
        assertFalse(onClient.method_5809());

        // At time 13000 the skeleton spawned afterwards must stay unlit.
        world.setTimeOfDay(13_000);
        ErodedSpecialSkeletonEntity atNight = spawn(world, 4, false);
        world.tick();
        assertFalse(atNight.method_5809());
    }

    @Test
    void persistentSkeletonsAreLeftToTheGame() {
        ErodedSpecialSkeletonEntity persistent = spawn(world, 500, false);
        persistent.method_5971();
        ErodedSpecialSkeletonEntity near = spawn(world, 0, false);
        // The player stands at x 100, so the skeleton at x 0 is 100 blocks away and must stay.
        // Together with the 200-block removal in the first test, this places the despawn distance
        // between those two values. The skeleton at x 500 differs from the others only by the
        // method_5971 call.
        new class_3222(TestGame.SERVER, world).method_5814(100, 64, 0);
        world.tick();
        assertFalse(persistent.method_31481());
        assertFalse(near.method_31481());
        // The mod's despawn handler must also return false for the persistent skeleton, not just
        // leave it in the world.
        assertFalse(ErodedMobDespawnBehaviour.handleDespawn(persistent));
    }
}
