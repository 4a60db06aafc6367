/*
 * Stops players from breaking two container block types that the mod's loot state treats as
 * protected. Before a break on a server world, it resolves and normalizes the container's key. The
 * break goes ahead unless the container was admin-placed, generated by the mod, or never placed
 * nor opened by a player. A denied break shows the player a message.
 */
package cz.dorsara.eroded.loot;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2281;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3708;

public class ErodedContainerProtectionHandler {
    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, blockState, blockEntity) -> {
            // Non-server worlds always allow the break, as do all other block types.
            if (!(world instanceof class_3218 serverWorld)) {
                return true;
            }
            if (!(blockState.method_26204() instanceof class_2281) &&
                    !(blockState.method_26204() instanceof class_3708)) {
                return true;
            }

            // Players passing the level 2 permission check bypass protection entirely.
            if (player.method_64475(2)) {
                return true;
            }

            ErodedLootState lootState = ErodedLootState.get(serverWorld);
            long invKey = lootState.normalize(
                    ErodedContainerIdentity.resolve(serverWorld, pos, blockState)
            );

            // Containers neither placed nor opened by a player stay protected
            boolean protectedByEroded =
                    lootState.isAdminPlaced(invKey)
                            || lootState.isErodedGenerated(invKey)
                            || (!lootState.isPlayerPlaced(invKey)
                            && !lootState.hasAnyPlayerOpened(invKey));

            if (!protectedByEroded) {
                return true;
            }

            player.method_7353(class_2561.method_43471("eroded.loot.chest.protected"), true);
            // Returning false cancels the break; the message is sent as an overlay.
            return false;
        });
    }
}
