/*
 * Contract for building a share intent aimed at one resolved app activity, with one builder per
 * kind of content: recipe, app recommendation, shopping list and article.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

public interface ShareAction {
	Intent getShareRecipeIntent(Recipe recipe, ResolveInfo info, float servingsCount);

	Intent getTellFriendIntent(ResolveInfo info);

	Intent getShareShoppingListIntent(UnifiedShoppingList unifiedShoppingList, ResolveInfo info, float servingsCount);

	Intent getShareArticleIntent(Article article, ResolveInfo info);

	/**
	 * Tells whether this implementation handles the given activity; the default implementation
	 * decides by package name.
	 */
	boolean isMatches(ResolveInfo info);

	boolean forceRemovalFromShareList(ResolveInfo info);
}
