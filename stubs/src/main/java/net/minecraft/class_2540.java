/* Stand-in for the game's PacketByteBuf: bytes written in order and read back in the same order. */
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Two-byte length prefix, unlike the game's VarInt; no maximum length is enforced.
        written.write(bytes.length >> 8);
        written.write(bytes.length);
        written.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] all = written.toByteArray();
        int length = (all[readIndex] & 0xFF) << 8 | all[readIndex + 1] & 0xFF;
        String value = new String(all, readIndex + 2, length, StandardCharsets.UTF_8);
        readIndex += 2 + length;
        return value;
    }
}
