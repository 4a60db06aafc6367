package cz.dorsara.eroded.entity;

import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_5819;

public final class ErodedMobSunBehaviour {
    /**
     * Kept as a command tag, so the choice survives saves.
     */
    public static final String IGNORES_SUN_TAG = "eroded_ignores_sun";

    private ErodedMobSunBehaviour() {}

    public static void applyRandomSunBehaviour(class_1308 mob, class_5819 random) {
        if (random.method_43056()) {
            mob.method_5780(IGNORES_SUN_TAG);
        }
    }

    /**
     * A mob that burns and does not ignore the sun catches fire for 8 seconds while it is day and the
     * sky is visible at its position.
     */
    public static void tickSunBehaviour(class_1308 mob, boolean burnsInSunlight) {
        if (!burnsInSunlight || mob.method_5752().contains(IGNORES_SUN_TAG)) return;
        class_1937 world = mob.method_73183();
        if (world.method_8530() && world.method_8311(mob.method_24515())) {
            mob.method_5639(8.0f);
        }
    }
}
