/* Stand-in for the game's AbstractSkeletonEntity: the attributes of skeletons. */
package net.minecraft;

public class class_1547 extends class_1308 {
    public class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26905() {
        return new class_5132.class_5133();
    }
}
