/*
 * Configures the mail share target to share full recipes, complex shopping lists, and
 * tell-a-friend and article messages that carry a subject. Its app-invite text is rendered from
 * HTML markup.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;
import android.content.pm.ResolveInfo;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class ShareActionMail extends ShareActionDefault {

    public ShareActionMail(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_FULL_RECIPE;
        mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_COMPLEX;
        mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_SIMPLE_WITH_SUBJECT;
        mArticleShareStyle = ARTICLE_SHARE_STYLE_LINK_WITH_SUBJECT;
    }

    @Override
    public boolean isMatches(ResolveInfo resolveInfo) {
        // Always false, so this target is never picked by matching a resolved activity.
        return false;
    }

    @Override
    protected CharSequence getShareAppText(Context context) {
        // Reads the string through the stored mContext, and the context argument goes unused.
        return HtmlFormatter.fromHtml(mContext.getString(R.string.tell_mail_text));
    }
}
