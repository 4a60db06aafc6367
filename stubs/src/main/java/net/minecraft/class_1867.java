/* Stand-in for the game's ShapelessRecipe: these items in any slots give the result. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches when the non-empty grid slots hold exactly the listed items, each used once, in any
 * slots.
 */
public class class_1867 implements class_3955 {
    private final class_1799 result;
    private final List<class_1792> ingredients;

    public class_1867(class_1799 result, List<class_1792> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public boolean method_8115(class_8566 grid) {
        List<class_1792> left = new ArrayList<>(ingredients);
        for (int i = 0; i < grid.method_5439(); i++) {
            class_1799 stack = grid.method_5438(i);
            if (!stack.method_7960() && !left.remove(stack.method_7909())) return false;
        }
        return left.isEmpty();
    }

    @Override
    public class_1799 method_8116(class_8566 grid) {
        return result.method_7972();
    }
}
