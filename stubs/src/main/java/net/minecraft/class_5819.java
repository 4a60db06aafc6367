/* Stand-in for the game's Random. */
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random = new Random();

    public static class_5819 method_43047() {
        return new class_5819();
    }

    public boolean method_43056() {
        return random.nextBoolean();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
