/* Stand-in for the game's BlockPos: a block's position, packed into one long as the game does. */
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (method_10264() & 0xFFFL);
    }
}
