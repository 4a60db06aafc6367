package cz.dorsara.eroded.loot;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Which container a block belongs to; a container is known by its position.
 */
public record ErodedContainerIdentity(class_2338 pos) {
    public static ErodedContainerIdentity resolve(class_3218 world, class_2338 pos, class_2680 state) {
        return new ErodedContainerIdentity(pos);
    }
}
