/* Stand-in for the game's Entity: a world, a position, fire, command tags and removal. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Holds a position, fire ticks, tags and a removed flag; the entity type passed in is not kept,
 * unlike the game, which stores it.
 */
public class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = class_5819.method_43047();
    private final Set<String> commandTags = new HashSet<>();
    private double x, y, z;
    private int fireTicks;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public class_1937 method_73183() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_5819 method_59922() {
        return random;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Ticking only counts fire down, unlike the game's entity tick.
     */
    public void method_5773() {
        if (fireTicks > 0) fireTicks--;
    }

    public void method_5982() {
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }
}
