/* Stand-in for the game's NamedScreenHandlerFactory: what a player opens a screen of. */
package net.minecraft;

public interface class_3908 {
}
