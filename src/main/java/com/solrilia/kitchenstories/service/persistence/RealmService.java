/*
 * Declares the persistence calls for shopping lists (create from a recipe and servings, load as
 * mini, single or full lists, mark ingredients bought, delete by uid), recipe and how-to video
 * search, recipe lookup by uid or craft id, local favorites and recipe packages. Only the
 * shopping-list writes declare ServiceException.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.model.shopping.IngredientShoppingList;
import com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.service.api.ServiceException;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public interface RealmService {
	/**
	 * Takes the feed Recipe and is overloaded below for UnifiedRecipe, so passing a bare null
	 * literal is ambiguous and must be cast.
	 */
	void createShoppingListItem(Recipe recipe, int servings) throws ServiceException;
	ArrayList<MiniUnifiedShoppingList> loadShoppingLists();
	UnifiedShoppingList loadShoppingList(String uid);
	ArrayList<UnifiedShoppingList> loadShoppingListsFull();
	void updateIngredientsBoughtState(IngredientShoppingList ingredient, boolean bought) throws ServiceException;
	void deleteShoppingList(String uid) throws ServiceException;
	/**
	 * Returns the realm-model Recipe, not the imported feed Recipe, hence the fully qualified
	 * name.
	 */
	RealmResults<com.solrilia.kitchenstories.model.realm.Recipe> getRecipesSearchAnswer(String query);
	RealmResults<HowToVideo> getHowToVideosSearchAnswer(String query);
	boolean hasRecipeByCraftId(long craftId);
	UnifiedRecipe getRecipe(String uid);

	List<UnifiedRecipe> getLocalUserFavorites();

	void clearLocalUserFavorites();

	void createShoppingListItem(UnifiedRecipe recipe, int servings) throws ServiceException;

	RecipePackage getRecipePackage(String uid);
}
