/*
 * Translates RecipeType to and from JSON strings for Moshi, using unknown as the fallback for
 * unrecognized input.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class RecipeTypeAdapter {
    @ToJson
    public String toJson(RecipeType v) {
        // Returning null here means unknown is never written back as a name, so it cannot
        // round-trip.
        return v == RecipeType.unknown ? null : v.name();
    }

    @FromJson
    public RecipeType fromJson(String type) {
        switch (type) {
            case "howto":
                return RecipeType.howto;
            case "recipe":
                return RecipeType.recipe;
            case "community":
                return RecipeType.community;
            // Case matters here too, so "Recipe" ends up in this branch.
            default:
                Timber.w("Error unknown RecipeType: %s ", type);
                return RecipeType.unknown;
        }
    }
}
