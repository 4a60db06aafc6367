/* Stand-in for the game's SimpleInventory: a fixed number of stacks; any change marks it dirty. */
package net.minecraft;

import java.util.Arrays;

/**
 * A fixed array of stacks. A write or a partial take marks it dirty, and a slot that is taken
 * empty becomes the empty stack.
 */
public class class_1277 implements class_1263 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
        method_5431();
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = stacks[slot];
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = stack.method_7972();
        taken.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(taken.method_7947());
        if (stack.method_7960()) stacks[slot] = class_1799.field_8037;
        method_5431();
        return taken;
    }
}
