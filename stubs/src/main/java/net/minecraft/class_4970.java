/* Stand-in for the game's AbstractBlock: a block's hardness. */
package net.minecraft;

public abstract class class_4970 {
    private final float hardness;

    protected class_4970(class_2251 settings) {
        this.hardness = settings.hardness;
    }

    public float method_36555() {
        return hardness;
    }

    public abstract class_1792 method_8389();

    public static class class_2251 {
        private float hardness;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            this.hardness = strength;
            return this;
        }
    }
}
