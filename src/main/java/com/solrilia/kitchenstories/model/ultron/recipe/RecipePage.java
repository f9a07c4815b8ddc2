/*
 * One page of recipes, held as a list in data.
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

import java.util.List;

public class RecipePage {
    public List<Recipe> data;
}
