package cz.dorsara.eroded.crafting;

import net.minecraft.class_1799;

public final class QualityApplicable {
    private QualityApplicable() {}

    /**
     * Quality acts on durability, so only non-empty damageable stacks carry it.
     */
    public static boolean isApplicable(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_7963();
    }
}
