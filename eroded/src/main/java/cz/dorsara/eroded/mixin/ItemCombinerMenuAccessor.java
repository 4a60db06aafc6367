/*
 * Makes class_4861's field_22482 (a class_1657) readable through eroded$getPlayer;
 * SmithingScreenHandlerMixin casts its menu to this interface to reach the owning player.
 */
package cz.dorsara.eroded.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4861.class)
public interface ItemCombinerMenuAccessor {
    @Accessor("field_22482")
    class_1657 eroded$getPlayer();
}
