/* Stand-in for the game's ChestBlockEntity: what a player opens at a chest. */
package net.minecraft;

public class class_2595 extends class_2586 implements class_3908 {
}
