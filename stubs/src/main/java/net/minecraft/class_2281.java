/* Stand-in for the game's ChestBlock: placing it creates its block entity, and a use on the server opens that for the player. */
package net.minecraft;

public class class_2281 extends class_2248 implements class_2343 {
    public class_2281(class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2595();
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world instanceof class_3218 && world.method_8321(pos) instanceof class_2595 chest) player.method_17355(chest);
        return class_1269.field_5812;
    }
}
