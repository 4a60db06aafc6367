/* Stand-in for the game's ScreenHandler: slots, the cursor, revisions, clicks and shift-clicks. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Slots, a cursor and a revision counter. Clicks here cover only simple takes, places and
 * shift-click moves, far fewer than the game handles.
 */
public abstract class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final List<class_1799> trackedStacks = new ArrayList<>();
    private class_1799 cursor = class_1799.field_8037;
    private int revision;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        trackedStacks.add(class_1799.field_8037);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public int method_37422() {
        revision = revision + 1 & 32767;
        return revision;
    }

    public void method_34245(int slot, class_1799 stack) {
        trackedStacks.set(slot, stack.method_7972());
    }

    public class_1799 method_34255() {
        return cursor;
    }

    /**
     * Does nothing, unlike the game, where a change of content sends the menu's updates.
     */
    public void method_7609(class_1263 inventory) {
    }

    /**
     * Gives the empty stack by default, where the game leaves quick-moving abstract.
     */
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    /** A plain click takes a slot's stack onto an empty cursor or puts the cursor's stack into an empty slot; a shift-click moves as long as the same item comes back. */
    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
        class_1735 slot = method_7611(slotIndex);
        if (action == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && slot.method_7677().method_7909() == moved.method_7909()) moved = method_7601(player, slotIndex);
        } else if (cursor.method_7960()) {
            if (!slot.method_7681() || !slot.method_7674(player)) return;
            class_1799 taken = slot.method_7671(slot.method_7677().method_7947());
            if (taken.method_7960()) return;
            slot.method_7667(player, taken);
            cursor = taken;
        } else if (!slot.method_7681() && slot.method_7680(cursor)) {
            slot.method_53512(cursor);
            cursor = class_1799.field_8037;
        }
    }

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = method_7611(fromLast ? end - 1 - k : start + k);
                class_1799 there = slot.method_7677();
                if (pass == 0 && !there.method_7960() && class_1799.method_31577(there, stack)) {
                    int room = Math.min(stack.method_7947(), there.method_7914() - there.method_7947());
                    if (room <= 0) continue;
                    there.method_7939(there.method_7947() + room);
                    stack.method_7934(room);
                    moved = true;
                } else if (pass == 1 && there.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7972());
                    stack.method_7939(0);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
