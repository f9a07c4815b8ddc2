/*
 * Share action preset for email clients: full HTML recipes with a subject, complex shopping lists,
 * and tell-friend and article shares with subjects. Its isMatches always returns false, so it
 * never claims a resolved activity by package name.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;
import android.content.pm.ResolveInfo;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;

public class ShareActionMail extends ShareActionDefault {
    public ShareActionMail(Context context, HtmlFormatter formatter) {
        super(context, formatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_FULL_RECIPE;
        mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_COMPLEX;
        mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_SIMPLE_WITH_SUBJECT;
        mArticleShareStyle = ARTICLE_SHARE_STYLE_LINK_WITH_SUBJECT;
    }

    @Override
    public boolean isMatches(ResolveInfo resolveInfo) {
        return false;
    }
}
