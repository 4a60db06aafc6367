/* Stand-in for the game's Text: a translatable message, read back as its key on the server. */
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    String getString();
}
