/*
 * Table name and keys for rows that pair a user with a recipe.
 */
package com.solrilia.kitchenstories.model.parse.contracts;

public interface RecipeLikeContract extends BaseContract {

    String CLASS_NAME = "RecipeLike";

    String USER = "user";
    String RECIPE = "recipe";

}
