package com.solrilia.kitchenstories.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrilia.kitchenstories.model.Ingredient;

import java.util.ArrayList;

/**
 * Declares no members, so it offers nothing to call.
 */
public class GsonHelper {

    /** The ingredients a recipe keeps as JSON; an empty list for none. */
    public static ArrayList<Ingredient> getIngredientsFromJson(String ingredientsJson) {
        ArrayList<Ingredient> ingredients = ingredientsJson == null ? null
                : new Gson().fromJson(ingredientsJson, new TypeToken<ArrayList<Ingredient>>() { }.getType());
        return ingredients == null ? new ArrayList<>() : ingredients;
    }
}
