/*
 * Registers the quality data component as eroded:quality, stored with Quality.CODEC. The field is
 * created when the class loads, which Eroded triggers through the empty register method.
 */
package cz.dorsara.eroded.core;

import cz.dorsara.eroded.crafting.Quality;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public final class ErodedComponents {
    public static final class_9331<Quality> QUALITY = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("eroded", "quality"),
            class_9331.<Quality>method_57873().method_57881(Quality.CODEC).method_57880());

    private ErodedComponents() {}

    /**
     * Loading the class registers its entries.
     */
    public static void register() {
    }
}
