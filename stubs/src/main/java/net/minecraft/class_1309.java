/* Stand-in for the game's LivingEntity: its type must have attributes registered, as the game requires. */
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        if (type != null && !class_5135.ATTRIBUTES.containsKey(type)) throw new IllegalStateException("Entity " + type + " has no attributes");
    }
}
