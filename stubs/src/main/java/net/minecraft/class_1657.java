/* Stand-in for the game's PlayerEntity: experience level, permission level, inventory, messages, and opening a screen. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public int field_7520;
    public int permissionLevel;
    private final class_1661 inventory = new class_1661();
    /** Chat messages, and action-bar messages marked as such, as the player's client shows them. */
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public boolean method_64475(int level) {
        return permissionLevel >= level;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "") + message.getString());
    }

    /** Opens the factory's screen; the stand-in draws no screens and answers whether one opened. */
    public OptionalInt method_17355(class_3908 factory) {
        return factory == null ? OptionalInt.empty() : OptionalInt.of(1);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
