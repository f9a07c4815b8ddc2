package com.solrilia.kitchenstories.ultron.model.recipe;

/**
 * Difficulty of a recipe; unknown stands for a missing or unknown wire value.
 */
public enum Difficulty {
    easy,
    medium,
    hard,
    unknown
}
