/*
 * Computes the horizontal distance from a death position to the world spawn, ignoring Y, and
 * returns -1 when the death dimension differs from the spawn dimension.
 */
package cz.dorsara.eroded.death;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public final class DeathDistanceHelper {
    private DeathDistanceHelper() {}

    public static double getDeathToWorldSpawnDistance(class_3222 player, class_2338 deathPos, class_5321<class_1937> deathDim) {
        class_3218 world = player.method_51469();

        var spawn = world.method_74854();
        class_2338 spawnPos = spawn.method_74897();
        var spawnDim = spawn.method_74894();

        // Not comparable across dimensions
        if (!deathDim.equals(spawnDim)) return -1;

        // Example: death at (30, 70, 40) with spawn at (0, 64, 0) gives sqrt(900 + 1600) = 50.
        double dx = deathPos.method_10263() - spawnPos.method_10263();
        double dz = deathPos.method_10260() - spawnPos.method_10260();
        return Math.sqrt(dx * dx + dz * dz);
    }
}
