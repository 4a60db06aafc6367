/* Stand-in for the game's ItemStack: an item, a count, its data components and its damage. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * An item, a count, a component map and damage, with damage held apart from the components.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /**
     * Gives the stored item even at count zero and null for the empty stack, where the game gives
     * air for any empty stack.
     */
    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /**
     * Only damageable stacks stop at 1; the game reads each item's stack-size component instead.
     */
    public int method_7914() {
        return method_7963() ? 1 : 64;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        copy.damage = damage;
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    /** An empty stack reports no components, as the game's does. */
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return method_7960() ? null : (T) components.get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value == null ? fallback : value;
    }

    public boolean method_7963() {
        return !method_7960() && method_7936() > 0;
    }

    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    public boolean method_61655(class_1799 ingredient) {
        return item.repairItem != null && ingredient.method_7909() == item.repairItem;
    }

    /** Finishing a food item eats one of it. */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        if (method_58694(class_9334.field_50075) != null) method_7934(1);
        return this;
    }

    /** A stack of another item keeping this stack's count, damage and changed components, as smithing does. */
    public class_1799 copyComponentsToNewItem(class_1935 newItem) {
        class_1799 copy = new class_1799(newItem, count);
        components.forEach((type, value) -> {
            if (!value.equals(item.components.get(type))) copy.components.put(type, value);
        });
        copy.damage = damage;
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && a.damage == b.damage && a.components.equals(b.components);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7960() && b.method_7960() || method_31577(a, b) && a.count == b.count;
    }

    @Override
    public String toString() {
        if (method_7960()) return "empty";
        return count + " " + item + (method_7936() > 0 ? " durability " + (method_7936() - damage) + "/" + method_7936() : "") + " " + components;
    }
}
