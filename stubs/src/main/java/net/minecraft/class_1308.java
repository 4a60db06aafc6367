/* Stand-in for the game's MobEntity: spawn initialisation, daylight and the game's despawn rule. */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1308 extends class_1309 {
    private boolean persistent;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        return entityData;
    }

    public boolean method_5972() {
        class_1937 world = method_73183();
        return !world.method_8608() && world.method_8530() && world.method_8311(method_24515());
    }

    public boolean method_5947() {
        return persistent;
    }

    public void method_5971() {
        persistent = true;
    }

    /** Far from every player a mob goes; past 32 blocks it may go at random. */
    @Override
    public void method_5982() {
        if (persistent) return;
        class_1657 player = method_73183().method_18460(this, -1 >>> 1);
        double distance = player == null ? Double.MAX_VALUE : method_5858(player);
        if (distance > 128 * 128 || distance > 32 * 32 && method_59922().method_43048(800) == 0) method_31472();
    }
}
