/*
 * Finds the single input that is the same item as the result. If that input carries explicit
 * quality, it is returned together with that quality so the quality can be carried over; otherwise
 * the result is null.
 */
package cz.dorsara.eroded.crafting;

import java.util.List;

import net.minecraft.class_1799;

public final class QualityTransferResolver {
    private QualityTransferResolver() {
    }

    public record Transfer(class_1799 source, Quality quality) {
    }

    public static Transfer resolve(class_1799 result, List<class_1799> inputs) {
        if (result == null || result.method_7960() || inputs == null || inputs.isEmpty()) return null;

        class_1799 sameItemInput = null;
        int sameItemCount = 0;
        for (class_1799 input : inputs) {
            if (input == null || input.method_7960()) continue;
            if (input.method_7909() == result.method_7909()) {
                sameItemCount++;
                sameItemInput = input;
                // Two or more matching inputs make the source ambiguous, so null is returned at
                // once. Null and empty entries are skipped and never count as matches.
                if (sameItemCount > 1) return null;
            }
        }

        if (sameItemCount == 1 && sameItemInput != null && ItemQuality.hasExplicitQuality(sameItemInput)) {
            return new Transfer(sameItemInput, ItemQuality.get(sameItemInput));
        }

        return null;
    }
}
