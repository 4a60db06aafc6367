/* Stand-in for Fabric Loader's FabricLoader: only the config folder, which is "config" under the game folder. */
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of("config");
    }

    Path getConfigDir();
}
