/*
 * Three tiers of crafting difficulty, from SIMPLE to COMPLEX, chosen by RecipeDifficultyResolver.
 */
package cz.dorsara.eroded.crafting;

public enum RecipeDifficulty {
    SIMPLE, NORMAL, COMPLEX
}
