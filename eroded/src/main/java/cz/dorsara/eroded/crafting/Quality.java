package cz.dorsara.eroded.crafting;

import com.mojang.serialization.Codec;

/**
 * Declared from worst to best; callers take the lower ordinal as the worse quality.
 */
public enum Quality {
    POOR, STANDARD, EXCELLENT;

    /**
     * Stored by constant name, so renaming a constant breaks decoding of saved values.
     */
    public static final Codec<Quality> CODEC = Codec.STRING.xmap(Quality::valueOf, Enum::name);
}
