package cz.dorsara.eroded.death;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public final class DeathHologramHandler {
    private DeathHologramHandler() {}

    /**
     * Discards the hologram entity with that UUID when the world has it; pos names the chest it
     * stands over.
     */
    public static void removeAt(class_3218 world, class_2338 pos, UUID hologramId) {
        if (hologramId == null) return;
        class_1297 hologram = world.method_14190(hologramId);
        if (hologram != null) hologram.method_31472();
    }
}
