/*
 * Holds the recipe id of one like, set by the constructor.
 */
package com.solrilia.kitchenstories.model.sqlite;

public class Like {
    public Like(String recipeId) {
        this.recipeId = recipeId;
    }

    public String recipeId;
}
