/*
 * Moshi adapter that maps "recipe" and "howto" to the matching RecipeType constants and any other
 * string to unknown. It writes constants back by name, with unknown sent as JSON null.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.recipe.RecipeType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class RecipeTypeAdapter {
    @ToJson
    public String toJson(RecipeType type) {
        return RecipeType.unknown.equals(type) ? null : type.name();
    }

    @FromJson
    public RecipeType fromJson(String type) {
        switch (type) {
            case "recipe":
                return RecipeType.recipe;
            case "howto":
                return RecipeType.howto;
            default:
                return RecipeType.unknown;
        }

    }
}
