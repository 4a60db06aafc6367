/* Stand-in for the game's DefaultAttributeContainer and its builder. */
package net.minecraft;

public final class class_5132 {
    public static final class class_5133 {
        public class_5132 method_26866() {
            return new class_5132();
        }
    }
}
