package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.loot.ErodedContainerIdentity;
import cz.dorsara.eroded.loot.ErodedLootState;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3708;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A chest or barrel that a player opens is marked player opened, so non-ops may break it.
 */
@Mixin({class_2281.class, class_3708.class})
public abstract class LootContainerOpenedMixin {

    // Injected where the use opens the screen, so a use that opens nothing (a blocked chest) marks
    // nothing.
    @Inject(
            method = "method_55766",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_17355(Lnet/minecraft/class_3908;)Ljava/util/OptionalInt;")
    )
    private void eroded$markPlayerOpened(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                         class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (!(world instanceof class_3218 serverWorld)) return;

        ErodedLootState lootState = ErodedLootState.get(serverWorld);
        lootState.markPlayerOpened(lootState.normalize(ErodedContainerIdentity.resolve(serverWorld, pos, state)));
    }
}
