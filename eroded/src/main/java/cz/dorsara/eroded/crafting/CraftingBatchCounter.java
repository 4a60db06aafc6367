/*
 * Brackets a span with begin and end calls and reports whether one is currently open.
 */
package cz.dorsara.eroded.crafting;

public interface CraftingBatchCounter {
    void eroded$beginQuickMove();
    void eroded$endQuickMove();
    boolean eroded$isQuickMoving();
}
