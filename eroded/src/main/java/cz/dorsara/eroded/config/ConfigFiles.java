package cz.dorsara.eroded.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads one config from config/eroded/&lt;name&gt;.json; without that file the defaults of the
 * field initialisers apply.
 */
public final class ConfigFiles {
    private ConfigFiles() {}

    public static <T> T load(String name, Class<T> type, Supplier<T> defaults) {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("eroded").resolve(name + ".json");
        if (!Files.exists(file)) return defaults.get();
        try (Reader reader = Files.newBufferedReader(file)) {
            T loaded = new Gson().fromJson(reader, type);
            // An empty file reads as null, which keeps the defaults.
            return loaded == null ? defaults.get() : loaded;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        }
    }
}
