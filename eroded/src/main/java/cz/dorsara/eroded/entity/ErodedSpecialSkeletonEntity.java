/*
 * A skeleton variant that adds the mod's sun and despawn behaviour. On initial spawn it picks a
 * random sun behaviour from the entity's own random source. Each server tick it applies that
 * behaviour after the base tick. Despawn checks go through ErodedMobDespawnBehaviour first. The
 * base check runs only when that handler returns false.
 */
package cz.dorsara.eroded.entity;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1613;
import net.minecraft.class_1937;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class ErodedSpecialSkeletonEntity extends class_1613 {

    public ErodedSpecialSkeletonEntity(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_5972() {
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        class_1315 data = super.method_5943(world,difficulty,spawnReason,entityData);
        ErodedMobSunBehaviour.applyRandomSunBehaviour(this, this.method_59922());
        return data;
    }

    @Override
    public void method_5982() {
        if (ErodedMobDespawnBehaviour.handleDespawn(this)){
            return;
        }
        super.method_5982();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Sun handling runs only on the server side; client copies stop after the base tick.
        if (this.method_73183().method_8608()) {
            return;
        }
        ErodedMobSunBehaviour.tickSunBehaviour(this,true);
    }
}
