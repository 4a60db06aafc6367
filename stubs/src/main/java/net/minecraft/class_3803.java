/* Stand-in for the game's GrindstoneScreenHandler: two copies of an item grind into one repaired item. */
package net.minecraft;

public class class_3803 extends class_1703 {
    private final class_1277 input = new class_1277(2) {
        @Override
        public void method_5431() {
            method_7609(this);
        }
    };
    private final class_1731 result = new class_1731();

    public class_3803(int syncId, class_1657 player) {
        super(syncId);
        method_7621(new class_1735(input, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7963();
            }
        });
        method_7621(new class_1735(input, 1, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7963();
            }
        });
        method_7621(new class_1735(result, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                input.method_5447(0, class_1799.field_8037);
                input.method_5447(1, class_1799.field_8037);
            }
        });
    }

    @Override
    public void method_7609(class_1263 inventory) {
        if (inventory == input) result.method_5447(0, method_58070(input.method_5438(0), input.method_5438(1)));
    }

    /** One item comes out as it went in; two copies combine their durability with 5% more. */
    private class_1799 method_58070(class_1799 first, class_1799 second) {
        // A lone item comes out as an unchanged copy; the game's grindstone strips its
        // enchantments except curses.
        if (first.method_7960() || second.method_7960()) return (first.method_7960() ? second : first).method_7972();
        if (first.method_7909() != second.method_7909() || !first.method_7963()) return class_1799.field_8037;
        int max = first.method_7936();
        int remaining = max - first.method_7919() + second.method_7936() - second.method_7919() + max * 5 / 100;
        // Enchantments stay on the copy here, whereas the game removes them and gives experience.
        class_1799 output = first.method_7972();
        output.method_7974(max - remaining);
        return output;
    }
}
