/*
 * Wraps a Parse row of class CurRecipeRecommendation and reads its recipe list, cookbook list and
 * language straight from the row's fields, with no conversion or fallback.
 */
package com.solrilia.kitchenstories.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.List;

@ParseClassName("CurRecipeRecommendation")
public class KSRecommendation extends ParseObject {

    /**
     * Returns whatever the "recipes" field holds; unlike the favourite uid list in KSUser, no
     * empty list replaces a missing field.
     */
    public List<KSRecipe> getRecipes() {
        return this.getList("recipes");
    }

    /** The recommended cookbooks (the oldest profile's finest stories). */
    public List<KSCookbook> getCookbooks() {
        return this.getList("cookbooks");
    }

    public String getLanguage() {
        return this.getString("language");
    }
}
