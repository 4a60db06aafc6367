/* Stand-in for the game's CartographyTableScreenHandler: a filled map and paper give the enlarged map. */
package net.minecraft;

public class class_3910 extends class_1703 {
    private final class_1277 inventory = new class_1277(2) {
        @Override
        public void method_5431() {
            method_7609(this);
        }
    };
    private final class_1731 resultInventory = new class_1731() {
        @Override
        public void method_5431() {
            method_7609(this);
        }
    };

    public class_3910(int syncId, class_1657 player) {
        super(syncId);
        method_7621(new class_1735(inventory, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() == StandInContent.FILLED_MAP;
            }
        });
        method_7621(new class_1735(inventory, 1, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Only paper is accepted; the game's second slot also takes an empty map for
                // copying and a glass pane for locking.
                return stack.method_7909() == StandInContent.PAPER;
            }
        });
        method_7621(new class_1735(resultInventory, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                inventory.method_5434(0, 1);
                inventory.method_5434(1, 1);
            }
        });
    }

    @Override
    public void method_7609(class_1263 changed) {
        if (changed != inventory) return;
        class_1799 map = inventory.method_5438(0);
        boolean enlarges = !map.method_7960() && inventory.method_5438(1).method_7909() == StandInContent.PAPER;
        // A plain new stack; the game marks its scale increase.
        resultInventory.method_5447(0, enlarges ? new class_1799(map.method_7909()) : class_1799.field_8037);
    }
}
