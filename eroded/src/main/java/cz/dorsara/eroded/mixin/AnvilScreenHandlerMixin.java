/*
 * Applies the mod's quality and energy rules to anvil work. At the tail of each result update
 * (method_24928) it records a snapshot of slot 0 and decides whether the operation is a repair. It
 * then rewrites slot 2 to a preview: one quality step down for a repair, emptied for a POOR
 * repair, or the input's quality carried over otherwise. A separate hook scales the stored repair
 * amount by a quality multiplier. When a result is taken (method_24923), energy is charged and the
 * same downgrade or carry-over is applied to the taken stack, using the snapshot and repair flag
 * left by the last update.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.config.crafting.CraftingConfig;
import cz.dorsara.eroded.config.energy.EnergyConfig;
import cz.dorsara.eroded.crafting.CraftingMaterial;
import cz.dorsara.eroded.crafting.CraftingMaterialResolver;
import cz.dorsara.eroded.crafting.CraftingMessageCooldown;
import cz.dorsara.eroded.crafting.CraftingQualityApplier;
import cz.dorsara.eroded.crafting.ItemQuality;
import cz.dorsara.eroded.crafting.Quality;
import cz.dorsara.eroded.crafting.QualityRepairModifier;
import cz.dorsara.eroded.crafting.QualityResolver;
import cz.dorsara.eroded.energy.EnergyCostResolver;
import cz.dorsara.eroded.network.AnvilFeedbackPacket;
import cz.dorsara.eroded.network.CraftingRequirementPacket;
import cz.dorsara.eroded.network.SafeNetworkUtil;
import cz.dorsara.eroded.skills.SkillData;
import cz.dorsara.eroded.skills.SkillManager;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2653;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public class AnvilScreenHandlerMixin {
    /**
     * Snapshot of slot 0 from the latest update, or class_1799.field_8037 when there was no valid
     * input and result; the take hook reads this before the live slot 0.
     */
    @Unique
    private class_1799 eroded$sourceSnapshot = class_1799.field_8037;

    /**
     * Written by every update and read at take time; it picks the downgrade path over the
     * carry-over path in both hooks.
     */
    @Unique
    private boolean eroded$lastOperationRepairsDurability = false;

    @Inject(method = "method_24928", at = @At("TAIL"))
    private void eroded$captureAnvilOperation(CallbackInfo ci) {
        class_1706 self = (class_1706) (Object) this;
        class_1799 input = self.method_7611(0).method_7677();
        class_1799 result = self.method_7611(2).method_7677();

        // Reset both shared fields so a later take cannot reuse a snapshot or repair flag from an
        // earlier operation.
        if (input.method_7960() || result.method_7960()) {
            eroded$sourceSnapshot = class_1799.field_8037;
            eroded$lastOperationRepairsDurability = false;
            return;
        }

        eroded$sourceSnapshot = input.method_7972();

        class_1799 additional = self.method_7611(1).method_7677();
        // A repair is detected when the result has less damage than a damaged input (for example
        // 120 down to 80). It is also detected when slot 1 holds an item that method_61655 accepts
        // for a damaged input, even if the result shows no change.
        boolean resultActuallyRepaired =
                input.method_7963()
                        && result.method_7963()
                        && input.method_7919() > 0
                        && result.method_7919() < input.method_7919();
        boolean usesRepairMaterial =
                input.method_7963()
                        && input.method_7919() > 0
                        && !additional.method_7960()
                        && input.method_61655(additional);
        eroded$lastOperationRepairsDurability = resultActuallyRepaired || usesRepairMaterial;

        CraftingConfig root = CraftingConfig.get();
        // Quality handling only touches inputs that already carry explicit quality; every other
        // input keeps the vanilla result.
        if (!root.enabled || !root.quality.enabled || !ItemQuality.hasExplicitQuality(input)) {
            return;
        }

        Quality currentQuality = ItemQuality.get(input);

        if (eroded$lastOperationRepairsDurability) {
            // The empty result is also pushed to the client, and the feedback packet is throttled
            // to one per 1000 ms per player through the shared message cooldown.
            if (currentQuality == Quality.POOR) {
                // POOR items cannot be repaired - cancel the operation entirely
                self.method_7611(2).method_53512(class_1799.field_8037);
                eroded$syncPreview(self, class_1799.field_8037);
                class_1657 owner = ((ItemCombinerMenuAccessor) self).eroded$getPlayer();
                if (owner instanceof class_3222 serverPlayer) {
                    if (CraftingMessageCooldown.tryAcquire(serverPlayer.method_5667(), System.currentTimeMillis(), 1000L)) {
                        SafeNetworkUtil.safeSend(
                                serverPlayer,
                                new AnvilFeedbackPacket("eroded.anvil.too_damaged", "NONE"));
                    }
                }
                // Return early — do NOT downgrade or send "quality_degraded"
                return;
            }
            // Downgrade by exactly one step. The POOR arm is never reached here because of the
            // early return above, but a switch expression over the enum must cover every constant.
            Quality previewQuality = switch (currentQuality) {
                case EXCELLENT -> Quality.STANDARD;
                case STANDARD -> Quality.POOR;
                case POOR -> Quality.POOR;
            };
            CraftingQualityApplier.apply(result, previewQuality);
            // The rewritten result is stored in slot 2 and resent, so the client shows the quality
            // the take will actually produce.
            self.method_7611(2).method_53512(result);
            eroded$syncPreview(self, result);
        } else {
            // Operations that are not repairs copy the input's quality onto the result, so it does
            // not fall back to the vanilla result's quality.
            CraftingQualityApplier.preserveFrom(result, input, currentQuality);
            self.method_7611(2).method_53512(result);
            eroded$syncPreview(self, result);
        }
    }

    /**
     * Sends a slot 2 update built from the menu's field_7763 and method_37422, and only for
     * server-side players. On any other side this does nothing.
     */
    @Unique
    private static void eroded$syncPreview(class_1706 self, class_1799 result) {
        class_1657 owner = ((ItemCombinerMenuAccessor) self).eroded$getPlayer();
        if (owner instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(
                    new class_2653(
                            self.field_7763,
                            self.method_37422(),
                            2,
                            result));
        }
    }

    /**
     * Intercepts the first int local stored in method_24928 and scales it by the quality
     * multiplier of slot 0. This hook only needs a non-empty input, not explicit quality. For
     * example, 25 with a multiplier of 0.5 gives 12.5, which rounds to 13.
     */
    @ModifyVariable(
            method = "method_24928",
            at = @At("STORE"),
            ordinal = 0)
    private int eroded$modifyRepairAmount(int repairedAmount) {
        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled || !root.quality.enabled) {
            return repairedAmount;
        }

        class_1706 self = (class_1706) (Object) this;
        class_1799 input = self.method_7611(0).method_7677();

        if (input.method_7960()) {
            return repairedAmount;
        }

        Quality quality = ItemQuality.get(input);
        float multiplier = QualityRepairModifier.getRepairMultiplier(quality);
        return Math.round(repairedAmount * multiplier);
    }

    /**
     * Runs before the vanilla take logic. Cancelling here after zeroing the stack's count stops
     * the take from delivering anything.
     */
    @Inject(method = "method_24923", at = @At("HEAD"), cancellable = true)
    private void eroded$anvilProcess(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }
        if (stack == null || stack.method_7960()) {
            return;
        }

        class_1706 self = (class_1706) (Object) this;
        // The snapshot from the last update is preferred; the live slot 0 is used only when no
        // snapshot was recorded.
        class_1799 input = eroded$sourceSnapshot.method_7960()
                ? self.method_7611(0).method_7677()
                : eroded$sourceSnapshot;
        if (input.method_7960()) {
            return;
        }

        CraftingConfig root = CraftingConfig.get();
        if (!root.enabled) {
            return;
        }

        SkillData data = SkillManager.get(serverPlayer);
        CraftingConfig.Energy craftingCfg = root.energy;
        boolean qualityEnabled = root.quality.enabled;
        EnergyConfig energyRoot = EnergyConfig.get();
        EnergyConfig.Server.Core energyCfg = energyRoot.server.core;
        // Energy is charged only when both the global energy switch and the crafting energy switch
        // are on.
        boolean energyEnabled = energyRoot.server.enabled && craftingCfg.enabled;

        int baseCost = EnergyCostResolver.getBaseCraftingCost(input);
        CraftingMaterial material = CraftingMaterialResolver.resolve(input);
        // Work quality comes from the player's skill data and the input's material. With quality
        // disabled it is fixed at STANDARD, so the standard energy multiplier applies.
        Quality workQuality = qualityEnabled
                ? QualityResolver.resolveQuality(data, material, 1.0f)
                : Quality.STANDARD;
        float qualityEnergyMultiplier = switch (workQuality) {
            case EXCELLENT -> craftingCfg.excellentQualityEnergyMultiplier;
            case STANDARD -> craftingCfg.standardQualityEnergyMultiplier;
            case POOR -> craftingCfg.poorQualityEnergyMultiplier;
        };
        // Per-segment cost is max(minimum, round(base × multiplier × 1.5)), and the total is that
        // times energyPerSegment, floored at 1. For example, base 4 with multiplier 1.0 gives 6;
        // with a minimum of 2 and energyPerSegment 10 the total is 60.
        int segmentCost = Math.max(
                craftingCfg.minimumCraftCost,
                Math.round(baseCost * qualityEnergyMultiplier * 1.5F));
        int energyCost = segmentCost * Math.max(1, energyCfg.energyPerSegment);

        // The take is refused only when blockWorkAtZero is set; otherwise it proceeds and energy
        // is consumed anyway. The warning goes out at most once per 900 ms, and the stack count is
        // zeroed before cancelling.
        if (energyEnabled && !data.hasEnoughEnergy(energyCost) && energyCfg.blockWorkAtZero) {
            if (CraftingMessageCooldown.tryAcquire(
                    serverPlayer.method_5667(), System.currentTimeMillis(), 900L)) {
                serverPlayer.method_7353(
                        class_2561.method_43471("eroded.crafting.not_enough_energy")
                                .method_27692(class_124.field_1061),
                        true
                );
                SafeNetworkUtil.safeSend(
                        serverPlayer,
                        new CraftingRequirementPacket(
                                "eroded.crafting.not_enough_energy"));
            }
            stack.method_7939(0);
            ci.cancel();
            return;
        }

        // Player data is saved right after consumption so the spent energy persists.
        if (energyEnabled) {
            data.consumeEnergy(energyCost);
            SkillManager.save(serverPlayer);
        }

        // Energy has already been charged at this point even when the quality step is skipped.
        if (!qualityEnabled || !ItemQuality.hasExplicitQuality(input)) {
            return;
        }

        Quality currentQuality = ItemQuality.get(input);
        // Uses the same one-step downgrade as the preview, but on the taken stack, and reports the
        // new quality name to the client.
        if (eroded$lastOperationRepairsDurability) {
            Quality newQuality = switch (currentQuality) {
                case EXCELLENT -> Quality.STANDARD;
                case STANDARD -> Quality.POOR;
                case POOR -> Quality.POOR;
            };
            CraftingQualityApplier.apply(stack, newQuality);
            SafeNetworkUtil.safeSend(
                    serverPlayer,
                    new AnvilFeedbackPacket(
                            "eroded.anvil.quality_degraded", newQuality.name()));
        } else {
            // Takes that are not repairs get the input's quality copied onto the delivered stack.
            CraftingQualityApplier.preserveFrom(stack, input, currentQuality);
        }
    }
}
