package cz.dorsara.eroded;

import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * One stand-in server for all tests, booted as the game boots it, so the mod starts once with its
 * mixins woven.
 */
public final class TestGame {
    public static final MinecraftServer SERVER = new MinecraftServer(Path.of("target", "test-world"));

    private TestGame() {}

    public static class_3218 world() {
        return SERVER.method_30002();
    }

    public static class_3222 player() {
        return new class_3222(SERVER, world());
    }

    public static class_1799 stack(class_1935 item, int damage) {
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }
}
