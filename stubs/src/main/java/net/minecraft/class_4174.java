/* Stand-in for the game's FoodComponent: how much a food feeds. */
package net.minecraft;

public record class_4174(int comp_2491) {
}
