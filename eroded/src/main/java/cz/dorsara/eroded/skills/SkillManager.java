/*
 * Keeps one SkillData per player in a shared concurrent map and stores each one as pretty-printed
 * JSON. The first get fills the map from the player's file, or with a fresh SkillData when no file
 * exists, and later calls return that same object. Callers change the cached object, and the
 * change reaches disk only when save runs. LOADED is private and nothing here removes from it, so
 * an entry lasts as long as the class does.
 */
package cz.dorsara.eroded.skills;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;
import net.minecraft.class_5218;

/**
 * One SkillData per player, kept in the world's save folder under eroded/skills/&lt;uuid&gt;.json and
 * read on the player's first get.
 */
public final class SkillManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<UUID, SkillData> LOADED = new ConcurrentHashMap<>();

    private SkillManager() {}

    public static SkillData get(class_3222 player) {
        // computeIfAbsent runs the read only when the UUID has no entry, so each file is read at
        // most once. If the read throws, the exception leaves the mapping function, no entry is
        // stored, and the next get tries again.
        return LOADED.computeIfAbsent(player.method_5667(), uuid -> read(file(player)));
    }

    public static void save(class_3222 player) {
        Path file = file(player);
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                // get here loads the player's data first if it was never read, so saving a player
                // who was never loaded writes back what the file already held, or a fresh
                // SkillData.
                GSON.toJson(get(player), writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot save " + file, e);
        }
    }

    private static SkillData read(Path file) {
        // A missing file stands for a player with no saved progress, so that player starts from a
        // new SkillData.
        if (!Files.exists(file)) return new SkillData();
        try (Reader reader = Files.newBufferedReader(file)) {
            return GSON.fromJson(reader, SkillData.class);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        }
    }

    private static Path file(class_3222 player) {
        return player.method_51469().method_8503().method_27050(class_5218.field_24188)
                .resolve("eroded").resolve("skills").resolve(player.method_5667() + ".json");
    }
}
