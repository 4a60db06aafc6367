/* Stand-in for the game's CraftingScreenHandler: the crafting table's 3x3 grid. */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * A crafting-table menu whose result comes from the mod's fixed recipe lookup, which ignores the
 * world and the recipe argument, unlike the game.
 */
public class class_1714 extends class_9884 {
    public class_1714(int syncId, class_1657 player) {
        super(syncId, player, 9);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMoveResult(player, slot);
    }

    /** Recomputes the result of the grid and sends it to the player. */
    protected static void method_17399(class_1703 handler, class_3218 world, class_1657 player, class_8566 craftingInventory,
                                       class_1731 resultInventory, @Nullable class_8786<class_3955> recipe) {
        class_8786<class_3955> match = StandInContent.findCraftingRecipe(craftingInventory);
        class_1799 result = match == null ? class_1799.field_8037 : match.comp_1933().method_8116(craftingInventory);
        resultInventory.method_5447(0, result);
        handler.method_34245(0, result);
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(new class_2653(handler.field_7763, handler.method_37422(), 0, result));
        }
    }
}
