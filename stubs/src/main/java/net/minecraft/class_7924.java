/* Stand-in for the game's RegistryKeys: the key of the entity type registry. */
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = new class_5321<>(class_2960.method_60656("root"), class_2960.method_60656("entity_type"));
}
