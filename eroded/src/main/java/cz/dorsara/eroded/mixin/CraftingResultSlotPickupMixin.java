/*
 * Hooks the start of method_7674 on class_1735 so that a class_3222 player can be refused. The
 * check runs only when crafting config is enabled, the slot is a class_1734 and its stack is
 * non-empty. It builds a context from the player, a null second argument and the input read
 * through CraftingResultSlotAccessor, then asks CraftingService.canCraft about that stack. In
 * every other case the target method runs unchanged.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.crafting.CraftingService;
import cz.dorsara.eroded.crafting.context.CraftingContextFactory;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public abstract class CraftingResultSlotPickupMixin {

    @Inject(method = "method_7674", at = @At("HEAD"), cancellable = true)
    private void checkCraftTake(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        if (!(player instanceof class_3222 sp)) return;
        if (!CraftingConfig.get().enabled) return;

        // The mixin applies to every class_1735, so this type test limits the veto to class_1734
        // instances; any other slot falls through to the original method.
        if ((Object) this instanceof class_1734 resultSlot) {
            class_1799 result = resultSlot.method_7677();
            if (result.method_7960()) return;

            class_8566 inputs = ((CraftingResultSlotAccessor) resultSlot).eroded$getInput();
            var ctx = CraftingContextFactory.create(sp, null, inputs);

            // Only a rejection sets a return value; when canCraft approves, the original method
            // still runs and gives its own answer.
            if (!CraftingService.canCraft(ctx, result)) {
                cir.setReturnValue(false);
            }
        }
    }
}
