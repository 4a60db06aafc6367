/* Stand-in for the game's SmithingScreenHandler: template, base and addition give the smithed item. */
package net.minecraft;

public class class_4862 extends class_4861 {
    public class_4862(int syncId, class_1657 player) {
        super(syncId, player, 3);
    }

    @Override
    public void method_24928() {
        field_22480.method_5447(0, StandInContent.smith(field_22479.method_5438(0), field_22479.method_5438(1), field_22479.method_5438(2)));
    }

    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        for (int i = 0; i < 3; i++) field_22479.method_5434(i, 1);
    }
}
