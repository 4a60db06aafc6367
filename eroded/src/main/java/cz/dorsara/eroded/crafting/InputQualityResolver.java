/*
 * Averages the explicit qualities of the inputs on a 0 to 2 scale, which feeds the preview's
 * quality roll.
 */
package cz.dorsara.eroded.crafting;

import java.util.List;

import net.minecraft.class_1799;

/**
 * Resolves the average quality of input items.
 * <p>
 * Items without an explicit quality are ignored.
 */
public final class InputQualityResolver {

    private InputQualityResolver() {}

    /**
     * The list itself must not be null; the loop would throw.
     */
    public static float resolveAverage(List<class_1799> inputs) {
        int explicitCount = 0;
        float sum = 0f;

        for (class_1799 stack : inputs) {
            if (!ItemQuality.hasExplicitQuality(stack)) {
                continue;
            }
            Quality q = ItemQuality.get(stack);
            sum += toNumeric(q);
            explicitCount++;
        }

        if (explicitCount == 0) {
            // This also covers an empty list.
            return 1f; // neutral
        }

        // For example, one POOR and one EXCELLENT give (0 + 2) / 2 = 1, the same as STANDARD.
        return sum / explicitCount;
    }

    private static float toNumeric(Quality q) {
        return switch (q) {
            case POOR -> 0f;
            case STANDARD -> 1f;
            case EXCELLENT -> 2f;
        };
    }
}
