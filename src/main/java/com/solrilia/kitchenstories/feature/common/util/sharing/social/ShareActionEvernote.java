/*
 * Default share action preset for full HTML recipes with a subject, tell-friend with image and
 * subject, and complex shopping lists, matching only packages that contain its match string.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;

public class ShareActionEvernote extends ShareActionDefault {
    public ShareActionEvernote(Context context, HtmlFormatter formatter) {
        super(context, formatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_FULL_RECIPE;
        mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_COMPLEX;
        mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_COMPLEX;
        mMatchString = "com.evernote";
    }
}
