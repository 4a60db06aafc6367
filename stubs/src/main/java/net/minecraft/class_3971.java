/* Stand-in for the game's StonecutterScreenHandler: a block cut into the stand-in's one recipe for it. */
package net.minecraft;

public class class_3971 extends class_1703 {
    private final class_1277 input = new class_1277(1) {
        @Override
        public void method_5431() {
            method_7609(this);
        }
    };
    private final class_1731 output = new class_1731();

    public class_3971(int syncId, class_1657 player) {
        super(syncId);
        method_7621(new class_1735(input, 0, 0, 0));
        method_7621(new class_1735(output, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                input.method_5434(0, 1);
            }
        });
    }

    @Override
    public void method_7609(class_1263 changed) {
        if (changed != input) return;
        class_1799 block = input.method_5438(0);
        // The output appears at once from one recipe; the game waits for the player to choose a
        // recipe.
        class_1799 cut = block.method_7960() ? null : StandInContent.STONECUTTING.get(block.method_7909());
        output.method_5447(0, cut == null ? class_1799.field_8037 : cut.method_7972());
    }
}
