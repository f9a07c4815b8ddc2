/*
 * Contract for building share intents aimed at one resolved target activity, for app
 * recommendation, recipes, shopping lists and articles, plus two filters: whether a resolved
 * activity belongs to this action, and whether it must be dropped from the share list.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;

public interface ShareAction {
    Intent getTellFriendIntent(ResolveInfo info);

    Intent getShareRecipeIntent(Recipe recipe, ResolveInfo resolveInfo, float intervalWidth);

    Intent getShareShoppingListIntent(UnifiedShoppingList shoppingList, ResolveInfo info, float screenWidth);

    Intent getShareArticleIntent(Article article, ResolveInfo info);

    boolean isMatches(ResolveInfo resolveInfo);

    boolean forceRemovalFromShareList(ResolveInfo resolveInfo);
}
