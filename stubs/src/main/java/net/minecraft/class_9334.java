/* Stand-in for the game's DataComponentTypes: the vanilla components the mod reads and writes. */
package net.minecraft;

public final class class_9334 {
    public static final class_9331<Integer> field_50072 = register("max_damage");
    public static final class_9331<class_4174> field_50075 = register("food");

    private static <T> class_9331<T> register(String path) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(path), class_9331.<T>method_57873().method_57880());
    }
}
