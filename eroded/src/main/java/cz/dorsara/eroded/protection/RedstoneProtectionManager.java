package cz.dorsara.eroded.protection;

import cz.dorsara.eroded.loot.ErodedContainerIdentity;
import cz.dorsara.eroded.loot.ErodedLootState;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public final class RedstoneProtectionManager {
    private RedstoneProtectionManager() {}

    /**
     * A plate the mod generated is pressed by players only; any other plate by any entity.
     */
    public static boolean canEntityTriggerPressurePlate(class_1297 entity, class_3218 world, class_2338 pos) {
        ErodedLootState lootState = ErodedLootState.get(world);
        long key = lootState.normalize(ErodedContainerIdentity.resolve(world, pos, world.method_8320(pos)));
        return !lootState.isErodedGenerated(key) || entity instanceof class_1657;
    }
}
