/* Stand-in for the game's Item: the default components of its stacks and the item that repairs it; its settings must carry its key. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Items take their stacks' default components and their repair item from settings, which must
 * carry a key, as the game requires.
 */
public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components;
    final class_1792 repairItem;

    public class_1792(class_1793 settings) {
        if (settings.key == null) throw new NullPointerException("Item id not set");
        this.components = settings.components;
        this.repairItem = settings.repairItem;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();
        private class_1792 repairItem;
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            components.put(class_9334.field_50072, maxDamage);
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            components.put(class_9334.field_50075, food);
            return this;
        }

        public class_1793 method_61648(class_1792 repairItem) {
            this.repairItem = repairItem;
            return this;
        }
    }
}
