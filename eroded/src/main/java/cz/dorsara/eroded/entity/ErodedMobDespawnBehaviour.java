package cz.dorsara.eroded.entity;

import net.minecraft.class_1308;

public final class ErodedMobDespawnBehaviour {
    private ErodedMobDespawnBehaviour() {}

    /**
     * False for persistent mobs, which the game handles. Otherwise the mob is discarded when no
     * player is within 128 blocks, and true is returned so the game's random despawn never applies.
     */
    public static boolean handleDespawn(class_1308 mob) {
        if (mob.method_5947()) return false;
        if (mob.method_73183().method_18460(mob, 128.0) == null) {
            mob.method_31472();
        }
        return true;
    }
}
