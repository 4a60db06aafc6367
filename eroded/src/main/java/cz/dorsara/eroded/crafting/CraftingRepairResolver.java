package cz.dorsara.eroded.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

/**
 * Resolves repair of two damaged items of the same kind through the crafting grid.
 */
public final class CraftingRepairResolver {

    private CraftingRepairResolver() {}

    public record Repair(class_1799 first, class_1799 second, Quality quality) {}

    /**
     * An unmarked input never blocks, even though it is treated as STANDARD when degrading.
     */
    public static boolean isBlockedByPoorQuality(Repair repair) {
        if (repair == null) {
            return false;
        }

        return (ItemQuality.hasExplicitQuality(repair.first()) && ItemQuality.get(repair.first()) == Quality.POOR)
                || (ItemQuality.hasExplicitQuality(repair.second()) && ItemQuality.get(repair.second()) == Quality.POOR);
    }

    /**
     * Null means no grid repair: the result must be damageable and the grid must hold exactly two
     * damageable copies of its item.
     */
    public static Repair resolve(class_1799 result, List<class_1799> inputs) {
        if (result == null || result.method_7960() || inputs == null) {
            return null;
        }

        // Only damageable results can be a grid repair.
        if (!result.method_7963()) {
            return null;
        }

        // A grid repair needs exactly two damageable copies of the result item
        // and no other non-empty input.
        List<class_1799> matching = new ArrayList<>(2);
        for (class_1799 input : inputs) {
            if (input == null || input.method_7960()) {
                continue;
            }

            if (input.method_7909() != result.method_7909()) {
                return null;
            }

            if (!input.method_7963()) {
                return null;
            }

            matching.add(input);
            // A third matching stack rejects early without scanning the rest.
            if (matching.size() > 2) {
                return null;
            }
        }

        if (matching.size() != 2) {
            return null;
        }

        class_1799 first = matching.get(0);
        class_1799 second = matching.get(1);

        // If the result is no less damaged than both inputs, nothing is repaired.
        if (result.method_7919() >= first.method_7919() && result.method_7919() >= second.method_7919()) {
            return null;
        }

        boolean firstExplicit = ItemQuality.hasExplicitQuality(first);
        boolean secondExplicit = ItemQuality.hasExplicitQuality(second);

        if (!firstExplicit && !secondExplicit) {
            // Null quality tells callers to leave the result unmarked.
            return new Repair(first, second, null);
        }

        // Take the worse input quality (implicit counts as STANDARD) and
        // degrade it by one tier, never below POOR.
        Quality firstQuality = firstExplicit ? ItemQuality.get(first) : Quality.STANDARD;
        Quality secondQuality = secondExplicit ? ItemQuality.get(second) : Quality.STANDARD;
        Quality worse = firstQuality.ordinal() <= secondQuality.ordinal() ? firstQuality : secondQuality;

        // E.g. two EXCELLENT inputs yield STANDARD; POOR stays POOR.
        Quality degraded = switch (worse) {
            case EXCELLENT -> Quality.STANDARD;
            case STANDARD -> Quality.POOR;
            case POOR -> Quality.POOR;
        };

        return new Repair(first, second, degraded);
    }
}
