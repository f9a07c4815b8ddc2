/*
 * Adjusts the default share action for Weibo. The constructor sets the match string and switches
 * the shopping-list and tell-friend styles to complex and the recipe style to one with an image.
 * Recipe text comes from the Weibo-specific resource, filled with the recipe's URL.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

/**
 * <pre>
 * Defines the share action for Weibo.
 *
 * </pre>
 *
 *
 */
public class ShareActionWeibo extends ShareActionDefault {

    public ShareActionWeibo(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mMatchString = "com.sina.weibo"; //$NON-NLS-1$
        mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_COMPLEX;
        mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_COMPLEX;
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
    }

    @Override
    public CharSequence getShareRecipeText(Context context, String text, Recipe recipe) {
        // The recipe must be non-null, because its URL is read directly.
        return ShareTextProvider.getWeiboRecipeText(context, text, recipe.getUrl());
    }
}
