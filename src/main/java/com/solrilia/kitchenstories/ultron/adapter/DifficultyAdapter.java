/*
 * Maps Difficulty to and from JSON strings through Moshi's @ToJson and @FromJson hooks.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class DifficultyAdapter {
    @ToJson
    public String toJson(Difficulty v) {
        return v == Difficulty.unknown ? null : v.name();
    }

    @FromJson
    public Difficulty fromJson(String difficulty) {
        // A null argument makes this switch throw NullPointerException instead of reaching
        // default.
        switch (difficulty) {
            case "medium":
                return Difficulty.medium;
            case "easy":
                return Difficulty.easy;
            case "hard":
                return Difficulty.hard;
            // Any other string, such as "Easy", is logged and yields unknown.
            default:
                Timber.w("Error unknown Difficulty: %s ", difficulty);
                return Difficulty.unknown;
        }
    }
}
