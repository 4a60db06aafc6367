/*
 * Reads and writes a stack's quality through the QUALITY data component.
 */
package cz.dorsara.eroded.crafting;

import cz.dorsara.eroded.core.ErodedComponents;

import net.minecraft.class_1799;

public class ItemQuality {

    public static void set(class_1799 stack, Quality quality) {
        stack.method_57379(ErodedComponents.QUALITY, quality);
    }

    /**
     * A stored STANDARD counts as explicit, while a missing component does not.
     */
    public static boolean hasExplicitQuality(class_1799 stack) {
        return stack != null
                && !stack.method_7960()
                && stack.method_58694(ErodedComponents.QUALITY) != null;
    }

    /**
     * The stack must be non-null; a missing component reads as STANDARD.
     */
    public static Quality get(class_1799 stack) {
        return stack.method_58695(
                ErodedComponents.QUALITY,
                Quality.STANDARD
        );
    }
}
