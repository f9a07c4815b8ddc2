/*
 * Moshi adapter between ingredient tag strings and IngredientTag constants. Most tags use the
 * constant's name unchanged. The two "-free" tags are spelled with a hyphen in JSON but an
 * underscore in Java, so both directions map them explicitly. Unrecognized strings read as
 * unknown, and unknown is written as null.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.recipe.IngredientTag;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class IngredientTagAdapter {
    @ToJson
    public String toJson(IngredientTag type) {
        // These checks must come before name(), which would emit "gluten_free" and "lactose_free",
        // strings that fromJson maps to unknown.
        if (IngredientTag.unknown.equals(type)) return null;
        else if (IngredientTag.gluten_free.equals(type)) return "gluten-free";
        else if (IngredientTag.lactose_free.equals(type)) return "lactose-free";
        return type.name();
    }

    @FromJson
    public IngredientTag fromJson(String type) {
        switch (type) {
            case "seafood":
                return IngredientTag.seafood;
            case "pork":
                return IngredientTag.pork;
            case "beef":
                return IngredientTag.beef;
            case "poultry":
                return IngredientTag.poultry;
            case "vegetarian":
                return IngredientTag.vegetarian;
            case "vegan":
                return IngredientTag.vegan;
            case "lactose-free":
                return IngredientTag.lactose_free;
            case "gluten-free":
                return IngredientTag.gluten_free;
            default:
                return IngredientTag.unknown;
        }

    }
}
