/*
 * Lists the material categories that crafted items are sorted into.
 */
package cz.dorsara.eroded.crafting;

import com.mojang.serialization.Codec;

public enum CraftingMaterial {
    WOOD, LEATHER, STONE, GOLD, IRON, DIAMOND, NETHERITE, OTHER;

    /**
     * Encodes each constant by its exact enum name; decoding goes through valueOf, so a name that
     * matches no constant throws rather than yielding OTHER.
     */
    public static final Codec<CraftingMaterial> CODEC =
            Codec.STRING.xmap(CraftingMaterial::valueOf, Enum::name);
}
