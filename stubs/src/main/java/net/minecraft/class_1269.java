/* Stand-in for the game's ActionResult: what a use of a block answers. */
package net.minecraft;

public enum class_1269 {
    field_5811,
    field_5812
}
