/* Stand-in for the game's LoomScreenHandler: a banner and a dye give the patterned banner. */
package net.minecraft;

/**
 * A banner and a dye put a fresh single banner of the same item, with no pattern, into the output;
 * the game's loom needs a chosen pattern. Taking the output uses one banner and one dye.
 */
public class class_1726 extends class_1703 {
    private final class_1277 input = new class_1277(3) {
        @Override
        public void method_5431() {
            method_7609(this);
        }
    };
    private final class_1731 output = new class_1731() {
        @Override
        public void method_5431() {
            method_7609(this);
        }
    };

    public class_1726(int syncId, class_1657 player) {
        super(syncId);
        method_7621(new class_1735(input, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() == StandInContent.WHITE_BANNER;
            }
        });
        method_7621(new class_1735(input, 1, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() == StandInContent.RED_DYE;
            }
        });
        method_7621(new class_1735(input, 2, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // The stand-in has no banner pattern items
                return false;
            }
        });
        method_7621(new class_1735(output, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                input.method_5434(0, 1);
                input.method_5434(1, 1);
            }
        });
    }

    @Override
    public void method_7609(class_1263 changed) {
        if (changed != input) return;
        class_1799 banner = input.method_5438(0);
        boolean dyed = !banner.method_7960() && !input.method_5438(1).method_7960();
        output.method_5447(0, dyed ? new class_1799(banner.method_7909()) : class_1799.field_8037);
    }
}
