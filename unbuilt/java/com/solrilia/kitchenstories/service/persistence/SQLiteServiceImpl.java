/*
 * Provides shopping-list and like persistence by delegating to two data sources built over one
 * shared SQLite open helper. Each method opens the source it needs, performs one operation, and
 * closes it again. No connection is held open between calls.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.Like;
import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.service.api.ServiceException;
import com.solrilia.kitchenstories.service.persistence.datasource.LikeListDataSource;
import com.solrilia.kitchenstories.service.persistence.datasource.ShoppingListDataSource;

import java.util.List;
import java.util.Set;

public class SQLiteServiceImpl implements SQLiteService {
	private final ShoppingListDataSource shoppingListSource;
	private final LikeListDataSource likeListSource;

	/**
	 * Both data sources receive this same helper instance.
	 */
	public SQLiteServiceImpl(@ApplicationContext Context applicationContext) {
		MySQLiteHelper openHelper = new MySQLiteHelper(applicationContext);
		shoppingListSource = new ShoppingListDataSource(openHelper);
		likeListSource = new LikeListDataSource(openHelper);
	}

	@Override
	public void addRecipeToShoppingList(Recipe recipe, float baseFactor) throws ServiceException {
		shoppingListSource.open();

		// The finally block closes the source even if addRecipe throws, so a ServiceException
		// still reaches the caller after cleanup.
		try {
			shoppingListSource.addRecipe(recipe, baseFactor);
		} finally {
			shoppingListSource.close();
		}
	}

	@Override
	public List<ShoppingItem> getShoppingItems() {
		shoppingListSource.open();
		List<ShoppingItem> shoppingItems = shoppingListSource.getAllShoppingItems();
		shoppingListSource.close();
		return shoppingItems;
	}

	@Override
	public UnifiedShoppingList getShoppingListItem(String recipeId) {
		shoppingListSource.open();
		ShoppingItem item = shoppingListSource.getShoppingItem(recipeId);
		shoppingListSource.close();
		// A missing entry for recipeId yields null rather than an empty UnifiedShoppingList, so
		// callers must check for null.
		if (item != null) {
			return new UnifiedShoppingList(item);
		}
		return null;
	}

	@Override
	public void removeShoppingItem(String recipeId) {
		shoppingListSource.open();
		shoppingListSource.deleteShoppingItem(recipeId);
		shoppingListSource.close();
	}

	@Override
	public void removeLike(Like like) {
		likeListSource.open();
		likeListSource.deleteLike(like);
		likeListSource.close();
	}

	@Override
	public void setShoppingIngredientChecked(SqlIngredient sqlIngredient, boolean checked) {
		shoppingListSource.open();
		// The ingredient is located by its shoppingItemId and ingredientId pair, so sqlIngredient
		// must be non-null.
		shoppingListSource.setIngredientChecked(sqlIngredient.shoppingItemId, sqlIngredient.ingredientId, checked);
		shoppingListSource.close();
	}

	@Override
	public Set<Like> getLikes() {
		likeListSource.open();
		Set<Like> likes = likeListSource.getAllLikes();
		likeListSource.close();
		return likes;
	}

	@Override
	public void addLike(Like like) {
		likeListSource.open();
		likeListSource.insertLike(like);
		likeListSource.close();
	}

    @Override
    public void setLikeIds(Set<String> IdsToSet) {
        likeListSource.open();
        // Deleting first makes this a replace, not a merge: likes whose ids are absent from
        // IdsToSet are gone afterwards.
        likeListSource.deleteAllLikes();
        likeListSource.insertLikeIds(IdsToSet);
        likeListSource.close();
    }

}
