package cz.dorsara.eroded.death.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ErodedBlocks {
    public static final class_2248 WARDING_LANTERN = register("warding_lantern",
            class_4970.class_2251.method_9637().method_9632(3.5f));

    private ErodedBlocks() {}

    /**
     * Loading the class registers its entries.
     */
    public static void register() {
    }

    /**
     * Registers the block and the block item that places it, each settings carrying its key as the game requires.
     */
    private static class_2248 register(String path, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60655("eroded", path);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id,
                new class_2248(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id))));
        class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(block, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
        return block;
    }
}
