/* Stand-in for the game's BarrelBlockEntity: what a player opens at a barrel. */
package net.minecraft;

public class class_3719 extends class_2586 implements class_3908 {
}
