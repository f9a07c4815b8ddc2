package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import java.util.List;

/**
 * Storage-backed shopping lists plus a combined view across all of them.
 */
public interface ShoppingListService {

    List<MiniUnifiedShoppingList> getShoppingLists();

    UnifiedShoppingList getShoppingList(String listId);

    void deleteShoppingList(String listId);

    /**
     * In ShoppingListServiceImpl a negative servings value means the recipe's own amount, and
     * false means storing failed.
     */
    boolean addRecipe(Recipe recipe, float servings);

    UnifiedShoppingList getUnifiedShoppingList();

    void setIngredientChecked(SqlIngredient ingredient, boolean checked);

}
