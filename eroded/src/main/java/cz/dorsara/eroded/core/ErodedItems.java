/*
 * Registers two plain items, eroded:energy_drink and eroded:adrenaline_shot. They are static
 * fields created on class load, which Eroded forces through the empty public register.
 */
package cz.dorsara.eroded.core;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ErodedItems {
    public static final class_1792 ENERGY_DRINK = register("energy_drink");
    public static final class_1792 ADRENALINE_SHOT = register("adrenaline_shot");

    private ErodedItems() {}

    /**
     * Loading the class registers its entries.
     */
    public static void register() {
    }

    /**
     * The settings carry the item's registry key, built from the same id, before the item is
     * constructed.
     */
    private static class_1792 register(String path) {
        class_2960 id = class_2960.method_60655("eroded", path);
        return class_2378.method_10230(class_7923.field_41178, id,
                new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
