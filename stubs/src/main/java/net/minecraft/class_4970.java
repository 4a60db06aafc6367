/* Stand-in for the game's AbstractBlock: a block's hardness and its use; its settings must carry its key. */
package net.minecraft;

public abstract class class_4970 {
    private final float hardness;

    protected class_4970(class_2251 settings) {
        if (settings.key == null) throw new NullPointerException("Block id not set");
        this.hardness = settings.hardness;
    }

    public float method_36555() {
        return hardness;
    }

    public abstract class_1792 method_8389();

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        private float hardness;
        private class_5321<class_2248> key;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Sets only hardness here; the game's version also sets blast resistance to the same
         * value.
         */
        public class_2251 method_9632(float strength) {
            this.hardness = strength;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }
    }
}
