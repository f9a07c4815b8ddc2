package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the Recommendation table structure.
 */
public interface RecommendationContract extends BaseContract {

    /**
     * The stored class name differs from the interface name; queries must use this value.
     */
    String CLASS_NAME = "CurRecipeRecommendation";
    String LANGUAGE = "language";
    String RECIPES = "recipes";
}
