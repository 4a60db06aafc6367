/* Stand-in for the game's MutableText: a translation key with its formatting. */
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final String key;
    private class_124 formatting;

    class_5250(String key) {
        this.key = key;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return key;
    }

    @Override
    public String toString() {
        return formatting == null ? key : formatting + " " + key;
    }
}
