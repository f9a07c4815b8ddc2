/*
 * Weibo share target that shares recipes with an image and uses the complex style for both
 * shopping lists and tell-a-friend messages.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

public class ShareActionWeibo extends ShareActionDefault {
    public ShareActionWeibo(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mMatchString = "com.sina.weibo";
        mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_COMPLEX;
        mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_COMPLEX;
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
    }

    @Override
    protected CharSequence getShareRecipeText(Context context, String title, Recipe recipe) {
        // Fills the Weibo-specific template with the passed title and the recipe URL.
        return ShareTextProvider.getWeiboRecipeText(context, title, recipe.getUrl());
    }
}
