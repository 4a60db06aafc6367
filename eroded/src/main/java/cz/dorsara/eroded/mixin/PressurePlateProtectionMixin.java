/*
 * Cancels method_9548 on class_2231 at its start whenever
 * RedstoneProtectionManager.canEntityTriggerPressurePlate refuses the entity at that position.
 * This only applies when the world is a class_3218. In any other world the check is skipped and
 * the original method runs.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.protection.RedstoneProtectionManager;

import net.minecraft.class_10774;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2231;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2231.class)
public abstract class PressurePlateProtectionMixin {

    @Inject(
            method = "method_9548",
            at = @At("HEAD"),
            cancellable = true
    )
    private void eroded$protectPressurePlate(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1297 entity,
            class_10774 handler,
            boolean intersects,
            CallbackInfo ci
    ) {
        // The protection manager takes a class_3218, so worlds of other types go through
        // unchecked.
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        // Cancelling at HEAD skips the whole original body for this entity.
        if (!RedstoneProtectionManager.canEntityTriggerPressurePlate(entity, serverWorld, pos)) {
            ci.cancel();
        }
    }
}
