/* Stand-in for the game's BlockEntity: block data kept at a position by the world. */
package net.minecraft;

public class class_2586 {
}
