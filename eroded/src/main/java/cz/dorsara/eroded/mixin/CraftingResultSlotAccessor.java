package cz.dorsara.eroded.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1734.class)
public interface CraftingResultSlotAccessor {
    /**
     * The crafting grid the result slot takes its inputs from.
     */
    @Accessor("field_7870")
    class_8566 eroded$getInput();

    @Accessor("field_7868")
    class_1657 eroded$getPlayer();
}
