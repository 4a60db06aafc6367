/* Stand-in for the game's AbstractPressurePlateBlock: an entity on an unpowered plate powers it. */
package net.minecraft;

public class class_2231 extends class_2248 {
    public class_2231(class_2251 settings) {
        super(settings);
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler, boolean intersects) {
        if (world.field_9236 || state.power > 0) return;
        world.method_8652(pos, new class_2680(this, 15), 3);
    }
}
