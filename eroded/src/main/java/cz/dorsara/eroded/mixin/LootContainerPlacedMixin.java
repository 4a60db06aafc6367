package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.loot.ErodedContainerIdentity;
import cz.dorsara.eroded.loot.ErodedLootState;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3708;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A chest or barrel that a player places is marked player placed, so non-ops may break it.
 */
@Mixin(class_2248.class)
public abstract class LootContainerPlacedMixin {

    // method_9567 is what the block item calls after placing, with the entity that placed it.
    @Inject(method = "method_9567", at = @At("HEAD"))
    private void eroded$markPlayerPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer,
                                         class_1799 stack, CallbackInfo ci) {
        if (!(world instanceof class_3218 serverWorld) || !(placer instanceof class_1657)) return;
        if (!(state.method_26204() instanceof class_2281) && !(state.method_26204() instanceof class_3708)) return;

        ErodedLootState lootState = ErodedLootState.get(serverWorld);
        lootState.markPlayerPlaced(lootState.normalize(ErodedContainerIdentity.resolve(serverWorld, pos, state)));
    }
}
