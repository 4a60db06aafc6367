/*
 * Works out how long a death chest stays protected, in milliseconds, from the death config. It
 * uses either a fixed tick count or a time that grows with distance from the player's respawn
 * point. If the config allows, it falls back to world spawn. The distance-based time is capped at
 * a maximum.
 */
package cz.dorsara.eroded.death;

import cz.dorsara.eroded.config.death.DeathConfig;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class DeathProtectionCalculator {
    private DeathProtectionCalculator() {}

    public static long calculateProtectionMillis(class_3222 player, class_2338 deathPos) {

        DeathConfig.Protection cfg = DeathConfig.get().protection;

        if (!cfg.distanceBased) {
            // Ticks convert at 50 ms each, so 1200 ticks gives 60000 ms.
            return DeathConfig.get().chest.protectionTicks * 50L;
        }

        class_3218 world = player.method_51469();
        class_2338 respawnPos = null;
        
        var respawn = player.method_67564();
        if (respawn != null) {
            var spawn = respawn.comp_4913();
            // A respawn point only counts when it lies in the player's current dimension.
            if (spawn.method_74894().equals(world.method_27983())) {
                respawnPos = spawn.method_74897();
            }
        }

        if (respawnPos == null && cfg.useSpawnIfNoBed) {
            var spawn = world.method_74854();
            if (spawn.method_74894().equals(world.method_27983())) {
                respawnPos = spawn.method_74897();
            }
        }

        if (respawnPos == null) {
            // With no usable reference point in this dimension, only the minimum time applies.
            return (long)(cfg.minMinutes * 60L * 1000L);
        }

        double distance = Math.sqrt(deathPos.method_10262(respawnPos));
        // Example: minMinutes 5, minutesPerBlock 0.01 and a distance of 1000 give 15 minutes,
        // 900000 ms if maxMinutes is at least 15.
        double minutes = cfg.minMinutes + (distance * cfg.minutesPerBlock);
        minutes = Math.min(minutes, cfg.maxMinutes);

        return (long)(minutes * 60_000);
    }
}
