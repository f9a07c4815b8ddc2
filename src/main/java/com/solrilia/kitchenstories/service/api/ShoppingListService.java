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

    /* The older screens' forms (mvp/shopping, mvp/feeddetail/recipe) over the same storage. */

    List<com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList> loadShoppingLists();

    /** Posts base.event.ShoppingListEvent.loaded with the combined list. */
    void loadAggregatedShoppingList();

    /** Posts base.event.ShoppingListEvent.loaded with the recipe's list, or deleted when it is gone. */
    void loadShoppingList(String recipeUid);

    void updateIngredientBoughtState(com.solrilia.kitchenstories.model.sqlite.Ingredient ingredient, boolean bought);

    /**
     * The oldest screens' form (ui/shopping): the ingredient of a list of their Realm store. In that graph (the
     * service holds a RealmService) loadShoppingLists also posts event.ShoppingListsLoadedEvent, and loadShoppingList,
     * loadAggregatedShoppingList, deleteShoppingList and addShoppingListItem(UnifiedRecipe) answer from that store
     * with event.ShoppingListEvent, on that generation's bus.
     */
    void updateIngredientBoughtState(com.solrilia.kitchenstories.model.shopping.IngredientShoppingList ingredient, boolean bought);

    /** Posts base.event.ShoppingListEvent.created, or alreadyExists when the recipe is on a list. */
    void addShoppingListItem(com.solrilia.kitchenstories.ultron.model.recipe.Recipe recipe, float servings);

    /** The oldest recipe screen's form: the recipe stored as the server recipe it maps to. */
    default void addShoppingListItem(com.solrilia.kitchenstories.model.UnifiedRecipe recipe, float servings) {
        addShoppingListItem(com.solrilia.kitchenstories.model.ultron.UltronModels.toUltronRecipe(recipe), servings);
    }

}
