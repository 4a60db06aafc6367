/* Stand-in for the game's ForgingScreenHandler: input slots, then a result slot whose take finishes the work. */
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1657 field_22482;
    protected final class_1277 field_22479;
    protected final class_1731 field_22480 = new class_1731();

    protected class_4861(int syncId, class_1657 player, int inputCount) {
        super(syncId);
        this.field_22482 = player;
        this.field_22479 = new class_1277(inputCount) {
            @Override
            public void method_5431() {
                method_7609(this);
            }
        };
        for (int i = 0; i < inputCount; i++) method_7621(new class_1735(field_22479, i, 0, 0));
        // Unlike the game's, this result slot never asks the handler whether the output may be
        // taken.
        method_7621(new class_1735(field_22480, 0, 0, 0) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                method_24923(player, stack);
            }
        });
    }

    @Override
    public void method_7609(class_1263 inventory) {
        if (inventory == field_22479) method_24928();
    }

    public abstract void method_24928();

    protected abstract void method_24923(class_1657 player, class_1799 stack);
}
