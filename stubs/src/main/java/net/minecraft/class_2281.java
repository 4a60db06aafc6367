/* Stand-in for the game's ChestBlock. */
package net.minecraft;

public class class_2281 extends class_2248 {
    public class_2281(class_2251 settings) {
        super(settings);
    }
}
