/* Stand-in for the game's AnvilScreenHandler: renaming, and repairing with a second copy or the repair material. */
package net.minecraft;

public class class_1706 extends class_4861 {
    private String newItemName;

    public class_1706(int syncId, class_1657 player) {
        super(syncId, player, 2);
    }

    public boolean method_7625(String newItemName) {
        this.newItemName = newItemName;
        method_24928();
        return true;
    }

    @Override
    public void method_24928() {
        class_1799 input = field_22479.method_5438(0);
        class_1799 addition = field_22479.method_5438(1);
        class_1799 result = input.method_7972();
        if (!input.method_7960() && !addition.method_7960()) {
            // A second copy gives its durability and 12% more; one repair material restores a quarter
            int repaired;
            if (addition.method_7909() == input.method_7909()) {
                repaired = addition.method_7936() - addition.method_7919() + input.method_7936() * 12 / 100;
            } else {
                repaired = input.method_61655(addition) ? input.method_7936() / 4 : 0;
            }
            if (repaired <= 0 || input.method_7919() == 0) result = class_1799.field_8037;
            else result.method_7974(input.method_7919() - repaired);
        } else if (newItemName == null) {
            result = class_1799.field_8037;
        }
        field_22480.method_5447(0, result);
    }

    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        field_22479.method_5447(0, class_1799.field_8037);
        field_22479.method_5434(1, 1);
    }
}
