/*
 * Contract for local persistence of liked recipe ids and per-recipe shopping lists with their
 * ingredients' bought state. SQLiteService implements it.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.service.api.ServiceException;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import java.util.List;
import java.util.Set;

public interface SQLiteServiceApi {
    void addLikeId(String itemId);

    /**
     * The shown implementation throws no checked exception, but callers going through this
     * interface must still handle ServiceException here and on the other two methods that declare
     * it.
     */
    void createShoppingListItem(Recipe recipe, float servingsCount) throws ServiceException;

    /** The older screens' recipe (mvp/feeddetail), stored in the same rows. */
    void createShoppingListItem(com.solrilia.kitchenstories.ultron.model.recipe.Recipe recipe, float servingsCount) throws ServiceException;

    void deleteLikeId(String itemId);

    void deleteShoppingList(String uid) throws ServiceException;

    List<ShoppingItem> getAllShoppingItems();

    Set<String> getLikeIds();

    /**
     * In the shown implementation this returns null when no entry has the uid.
     */
    UnifiedShoppingList getShoppingItem(String uid);

    /**
     * Replaces the whole stored set: ids that are not in newLikeIds are removed.
     */
    void overwriteLikeIds(Set<String> newLikeIds);

    void updateIngredientBoughtState(SqlIngredient ingredient, boolean checked) throws ServiceException;
}
