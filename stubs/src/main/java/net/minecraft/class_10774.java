/* Stand-in for the game's entity collision handler, passed along with a block collision. */
package net.minecraft;

public interface class_10774 {
}
