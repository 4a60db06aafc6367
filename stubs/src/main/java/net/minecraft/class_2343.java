/* Stand-in for the game's BlockEntityProvider: a block whose placement creates its block entity. */
package net.minecraft;

public interface class_2343 {
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
