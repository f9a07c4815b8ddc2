/*
 * Moshi adapter between difficulty strings and Difficulty constants: "easy", "medium" and "hard"
 * map to the same-named constants, and anything else maps to unknown.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.recipe.Difficulty;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class DifficultyAdapter {
    @ToJson
    public String toJson(Difficulty type) {
        // unknown is written as null, so a value read from an unrecognized string is never echoed
        // back.
        return Difficulty.unknown.equals(type) ? null : type.name();
    }

    @FromJson
    public Difficulty fromJson(String type) {
        switch (type) {
            case "hard":
                return Difficulty.hard;
            case "medium":
                return Difficulty.medium;
            case "easy":
                return Difficulty.easy;
            default:
                return Difficulty.unknown;
        }

    }
}
