/*
 * After vanilla fills the crafting result (TAIL of method_17399), replaces the result with the
 * quality preview from CraftingPreviewService for server players. It writes the preview to the
 * result container and the menu, then sends the slot to the client.
 */
package cz.dorsara.eroded.mixin;

import cz.dorsara.eroded.crafting.CraftingPreviewService;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_2653;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_8566;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public abstract class CraftingMenuPreviewMixin {
    @Inject(
            method = "method_17399",
            at = @At("TAIL")
    )
    private static void eroded$previewCraftingQuality(
            class_1703 menu,
            class_3218 level,
            class_1657 player,
            class_8566 craftSlots,
            class_1731 resultSlots,
            class_8786<class_3955> recipe,
            CallbackInfo ci
    ) {
        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }

        // An empty or null result means no recipe matched, so there is nothing to preview.
        class_1799 vanillaResult = resultSlots.method_5438(0);
        if (vanillaResult == null || vanillaResult.method_7960()) {
            return;
        }

        class_1799 preview = CraftingPreviewService.preview(
                serverPlayer,
                craftSlots,
                vanillaResult
        );

        // The check is reference equality: when the service hands back the very object it
        // received, nothing is rewritten and no packet is sent.
        if (preview == vanillaResult) {
            return;
        }

        // The result container, the menu via method_34245, and the client packet all receive the
        // same preview object so the three stay consistent.
        resultSlots.method_5447(0, preview);
        menu.method_34245(0, preview);

        serverPlayer.field_13987.method_14364(
                new class_2653(
                        menu.field_7763,
                        menu.method_37422(),
                        0,
                        preview
                )
        );
    }
}
