/* Stand-in for the game's SlotActionType: a plain click and a shift-click. */
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794
}
