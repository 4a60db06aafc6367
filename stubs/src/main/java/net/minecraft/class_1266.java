/* Stand-in for the game's LocalDifficulty, handed to a spawning mob. */
package net.minecraft;

public class class_1266 {
}
