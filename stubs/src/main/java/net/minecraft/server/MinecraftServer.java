/* Stand-in for the game's dedicated server: boots the game, starts the mods, and holds the worlds and the save folder. */
package net.minecraft.server;

import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.StandInContent;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.minecraft.class_5321;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class MinecraftServer {
    private final Path saveDir;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();

    public MinecraftServer(Path saveDir) {
        this.saveDir = saveDir;
        StandInContent.bootstrap();
        StandInLoader.startMods();
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public Path method_27050(class_5218 path) {
        return saveDir.resolve(path.relativePath()).normalize();
    }

    /**
     * Ticks only when called, whereas the game's server runs its own loop of twenty ticks a
     * second.
     */
    public void tick() {
        worlds.values().forEach(class_3218::tick);
    }
}
