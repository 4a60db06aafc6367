package cz.dorsara.eroded.core;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ErodedItems {
    public static final class_1792 ENERGY_DRINK = register("energy_drink");
    public static final class_1792 ADRENALINE_SHOT = register("adrenaline_shot");

    private ErodedItems() {}

    /**
     * Loading the class registers its entries.
     */
    public static void register() {
    }

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("eroded", path),
                new class_1792(new class_1792.class_1793()));
    }
}
