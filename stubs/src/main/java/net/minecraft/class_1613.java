/* Stand-in for the game's SkeletonEntity: it burns in daylight when the game's daylight rule applies. */
package net.minecraft;

public class class_1613 extends class_1547 {
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5972()) method_5639(8.0f);
    }
}
