/*
 * Besides the two hooks, this slot implements CraftingBatchCounter as a single per-slot flag that
 * CraftingQuickMoveMixin toggles around a shift-click. Three specific items (the warding lantern,
 * energy drink and adrenaline shot) are level-gated against field_7520. A failed gate sends a
 * requirement message, throttled to one per second per player. Normal takes build a
 * CraftingContext from the slot's input grid and let CraftingService.process approve or refuse the
 * take.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.core.ErodedItems;
import cz.dorsara.eroded.crafting.CraftingBatchCounter;
import cz.dorsara.eroded.crafting.CraftingMessageCooldown;
import cz.dorsara.eroded.crafting.CraftingService;
import cz.dorsara.eroded.crafting.context.CraftingContext;
import cz.dorsara.eroded.crafting.context.CraftingContextFactory;
import cz.dorsara.eroded.death.block.ErodedBlocks;
import cz.dorsara.eroded.network.CraftingRequirementPacket;
import cz.dorsara.eroded.network.SafeNetworkUtil;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts crafting take at two points:
 * <ol>
 *   <li>{@code method_7671} – blocks the take <em>before</em> any items are extracted
 *       when the player lacks the required level.</li>
 *   <li>{@code method_7667} – runs the crafting check and energy processing when the
 *       item is taken; skipped while a quick-move is in progress.</li>
 * </ol>
 */
@Mixin(class_1734.class)
public class CraftingResultSlotMixin implements CraftingBatchCounter {

    /**
     * Threshold compared with the player's field_7520; values at or above it pass.
     */
    @Unique
    private static final int ERODED_REQUIRED_LEVEL = 10;

    /**
     * True only between eroded$beginQuickMove and eroded$endQuickMove.
     */
    @Unique
    private boolean eroded$quickMoving = false;

    // ---- CraftingBatchCounter implementation ----

    @Override
    public void eroded$beginQuickMove() {
        eroded$quickMoving = true;
    }

    @Override
    public void eroded$endQuickMove() {
        eroded$quickMoving = false;
    }

    @Override
    public boolean eroded$isQuickMoving() {
        return eroded$quickMoving;
    }

    // ---- Pre-take level gate ----

    /**
     * Blocks the take entirely when the player doesn't meet the level requirement.
     */
    @Inject(
            method = "method_7671",
            at = @At("HEAD"),
            cancellable = true
    )
    private void eroded$blockSpecialCraftBeforeTake(int amount, CallbackInfoReturnable<class_1799> cir) {
        // Returning an empty stack at HEAD stops method_7671 before anything leaves the slot.
        if (!CraftingConfig.get().enabled) return;

        class_1734 self = (class_1734) (Object) this;
        class_1799 result = self.method_7677();

        if (!eroded$requiresLevel10(result)) return;

        class_1657 player = ((CraftingResultSlotAccessor) self).eroded$getPlayer();
        // Only server players are blocked. Otherwise the take falls through to vanilla, because
        // there is no level to check against.
        if (player instanceof class_3222 serverPlayer) {
            // For example, level 10 passes and level 9 is blocked with a message.
            if (serverPlayer.field_7520 >= ERODED_REQUIRED_LEVEL) return;
            eroded$sendLevelMessage(serverPlayer);
            cir.setReturnValue(class_1799.field_8037);
        }
    }

    // ---- Take handling ----

    @Inject(
            method = "method_7667",
            at = @At("HEAD"),
            cancellable = true
    )
    private void eroded$onTakeItem(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!CraftingConfig.get().enabled) return;

        if (!(player instanceof class_3222 serverPlayer)) return;
        if (stack == null || stack.method_7960()) return;

        class_1734 self = (class_1734) (Object) this;

        // During a quick-move, CraftingQuickMoveMixin processes the craft once after the transfer,
        // so processing here too would charge every item taken in the batch.
        if (eroded$quickMoving) return;

        // The level gate is repeated at take time; on failure the stack count is zeroed and the
        // vanilla take is cancelled.
        if (eroded$requiresLevel10(stack) && serverPlayer.field_7520 < ERODED_REQUIRED_LEVEL) {
            eroded$sendLevelMessage(serverPlayer);
            stack.method_7939(0);
            ci.cancel();
            return;
        }

        class_8566 inputInv = ((CraftingResultSlotAccessor) self).eroded$getInput();
        CraftingContext context = CraftingContextFactory.create(
                serverPlayer,
                null,
                inputInv
        );

        // A refused craft zeroes the stack and cancels, so nothing reaches the player.
        if (!CraftingService.process(context, stack)) {
            stack.method_7939(0);
            ci.cancel();
        }
    }

    @Unique
    private static boolean eroded$requiresLevel10(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        return item == ErodedBlocks.WARDING_LANTERN.method_8389()
                || item == ErodedItems.ENERGY_DRINK
                || item == ErodedItems.ADRENALINE_SHOT;
    }

    @Unique
    private static void eroded$sendLevelMessage(class_3222 player) {
        long now = System.currentTimeMillis();
        // Shares the cooldown with the other crafting messages, so one player gets at most one
        // such message per 1000 ms.
        if (!CraftingMessageCooldown.tryAcquire(player.method_5667(), now, 1_000L)) return;

        SafeNetworkUtil.safeSend(player,
                new CraftingRequirementPacket(
                        "eroded.crafting.requires_level_10"));
    }
}
