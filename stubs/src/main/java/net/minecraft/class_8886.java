/* Stand-in for the game's CrafterBlock: its block entity holds the grid; it crafts from it and drops the result in front of it. */
package net.minecraft;

public class class_8886 extends class_2248 implements class_2343 {
    public class_8886(class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_8887();
    }

    public void method_54478(class_2680 state, class_3218 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_8887 crafter)) return;
        class_8786<class_3955> recipe = StandInContent.findCraftingRecipe(crafter);
        if (recipe == null) return;
        class_1799 result = recipe.comp_1933().method_8116(crafter);
        for (int i = 0; i < crafter.method_5439(); i++) crafter.method_5434(i, 1);
        method_54476(world, pos, crafter, result, state, recipe);
    }

    private void method_54476(class_3218 world, class_2338 pos, class_8887 crafter, class_1799 stack, class_2680 state, class_8786<?> recipe) {
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.5, pos.method_10260() + 0.5, stack));
    }
}
