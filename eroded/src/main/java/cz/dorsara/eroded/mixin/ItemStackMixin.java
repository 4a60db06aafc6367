package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.energy.EnergyFoodHandler;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    // Runs as the stack's finish-using step begins, server side only: eating the last item
    // empties the stack, and an empty stack reports no food data.
    @Inject(method = "method_7910", at = @At("HEAD"))
    private void eroded$onFoodConsumed(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        if (world.field_9236) {
            return;
        }
        // Non-player users are skipped, so only players reach the energy handler.
        if (!(user instanceof class_1657 player)) {
            return;
        }

        // Mixin classes don't extend the target, so the cast must go through Object; at runtime
        // this is the stack being used.
        class_1799 self = (class_1799) (Object) this;
        if (self.method_58694(class_9334.field_50075) == null) {
            return; // not a food item
        }

        EnergyFoodHandler.onEat(player, self);
    }
}
