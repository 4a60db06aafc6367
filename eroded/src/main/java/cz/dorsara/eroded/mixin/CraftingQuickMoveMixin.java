/*
 * The HEAD hook stores the context, a copy of the preview and the output slot on the menu
 * instance. It also flags the slot as quick-moving, which makes CraftingResultSlotMixin skip its
 * per-take processing during the vanilla transfer. The RETURN hook then processes the craft once,
 * refreshes the next preview, and in a finally block clears the flag and the pending fields. All
 * three fields are meant to be non-null only between the two hooks of a single method_7601 call.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.crafting.CraftingBatchCounter;
import cz.dorsara.eroded.crafting.CraftingPreviewService;
import cz.dorsara.eroded.crafting.CraftingService;
import cz.dorsara.eroded.crafting.context.CraftingContext;
import cz.dorsara.eroded.crafting.context.CraftingContextFactory;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1723;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles shift-click (quick-move) crafting from the result slot.
 * <ul>
 *   <li>Before the vanilla transfer the craft is validated and the result slot
 *       is replaced with the quality preview.</li>
 *   <li>The crafting work is processed <em>after</em> the vanilla transfer,
 *       and the preview of the next result is refreshed.</li>
 * </ul>
 */
@Mixin({class_1714.class, class_1723.class})
public abstract class CraftingQuickMoveMixin {

    // Set only by the HEAD hook of method_7601 and consumed by the RETURN hook of the same call.
    @Unique
    private CraftingContext eroded$pendingContext;

    @Unique
    private class_1799 eroded$pendingResult;

    @Unique
    private class_1734 eroded$pendingSlot;

    @Inject(method = "method_7601", at = @At("HEAD"), cancellable = true)
    private void eroded$beforeQuickMove(class_1657 player, int slotIndex, CallbackInfoReturnable<class_1799> cir) {
        // Cleared first so that leftovers from an earlier call can never be processed by this
        // call's RETURN hook.
        eroded$clearPending();

        // Only quick-moves out of slot 0 by server players are handled; everything else runs
        // vanilla unchanged.
        if (slotIndex != 0 || !(player instanceof class_3222 sp)) return;

        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled) return;

        class_1703 menu = (class_1703) (Object) this;
        if (!(menu.method_7611(0) instanceof class_1734 output)) return;

        class_1799 existing = output.method_7677();
        if (existing.method_7960()) return;

        class_8566 inputs = ((CraftingResultSlotAccessor) output).eroded$getInput();
        CraftingContext context = CraftingContextFactory.create(
                sp,
                null,
                inputs
        );

        // Setting the return value on this cancellable HEAD hook skips the vanilla transfer and
        // reports that nothing was moved.
        if (!CraftingService.canCraft(context, existing)) {
            cir.setReturnValue(class_1799.field_8037);
            return;
        }

        class_1799 preview = CraftingPreviewService.preview(sp, inputs, existing);
        if (preview.method_7960()) {
            cir.setReturnValue(class_1799.field_8037);
            return;
        }

        // The result slot now holds the preview, so vanilla moves preview-quality items into the
        // inventory.
        output.method_53512(preview);

        eroded$pendingContext = context;
        eroded$pendingResult = preview.method_7972();
        // Once the slot is recorded, the quick-move flag is set on it. While it is set, the slot's
        // own take hook returns early and the craft is processed only once, in the RETURN hook.
        eroded$pendingSlot = output;
        ((CraftingBatchCounter) output).eroded$beginQuickMove();
    }

    @Inject(method = "method_7601", at = @At("RETURN"))
    private void eroded$afterQuickMove(class_1657 player, int slotIndex, CallbackInfoReturnable<class_1799> cir) {
        class_1734 output = eroded$pendingSlot;
        CraftingContext context = eroded$pendingContext;
        class_1799 crafted = eroded$pendingResult;
        // A null slot means the HEAD hook exited before recording anything, so there is nothing to
        // process or undo.
        if (output == null) return;

        try {
            class_1799 transferred = cir.getReturnValue();
            // An empty transfer means nothing was crafted; the finally block still clears the flag
            // and pending state.
            if (!(player instanceof class_3222 sp)
                    || slotIndex != 0
                    || transferred == null
                    || transferred.method_7960()) {
                return;
            }

            // canCraft passed at HEAD, so a failure here is only logged, because the items have
            // already been moved.
            if (!CraftingService.process(context, crafted)) {
                System.err.println(
                        "[Eroded World] Crafting energy check changed during quick-move; "
                                + "review conflicting crafting hooks.");
                return;
            }

            // Whatever vanilla left in the output slot after the transfer gets its own preview so
            // the next craft shows the right quality.
            class_1799 next = output.method_7677();
            if (!next.method_7960()) {
                class_1799 refreshed = CraftingPreviewService.preview(
                        sp,
                        ((CraftingResultSlotAccessor) output).eroded$getInput(),
                        next
                );
                // The slot is rewritten and resent only when the refreshed preview differs under
                // method_7973.
                if (!class_1799.method_7973(refreshed, next)) {
                    output.method_53512(refreshed);
                    class_1703 menu = (class_1703) (Object) this;
                    menu.method_34245(0, refreshed);
                    sp.field_13987.method_14364(
                            new class_2653(
                                    menu.field_7763, menu.method_37422(), 0, refreshed));
                }
            }
        } finally {
            ((CraftingBatchCounter) output).eroded$endQuickMove();
            // Runs even on exceptions, so the slot is never left in quick-move mode and no stale
            // context survives into the next call.
            eroded$clearPending();
        }
    }

    @Unique
    private void eroded$clearPending() {
        eroded$pendingContext = null;
        eroded$pendingResult = null;
        eroded$pendingSlot = null;
    }
}
