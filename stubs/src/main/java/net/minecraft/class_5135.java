/* Stand-in for the game's DefaultAttributeRegistry: the attributes of each living entity type. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    public static final Map<class_1299<?>, class_5132> ATTRIBUTES = new HashMap<>();
}
