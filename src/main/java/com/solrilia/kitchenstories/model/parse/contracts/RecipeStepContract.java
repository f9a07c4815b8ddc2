package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the Recipe Step structure.
 */
public interface RecipeStepContract {

    String DIRECTIONS = "directions";
    String IMAGE = "image";

}
