/*
 * WhatsApp share target that shares recipes with an image and uses complex tell-a-friend messages.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

public class ShareActionWhatsapp extends ShareActionDefault {
    public ShareActionWhatsapp(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
        mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_COMPLEX;
        mMatchString = "com.whatsapp";
    }

    @Override
    protected CharSequence getShareRecipeText(Context context, String title, Recipe recipe) {
        // Caps recipe text at 160 characters. It tries the full template first, then a shorter
        // quoted title with link, then the URL alone.
        return ShareTextProvider.getShortLinkRecipeText(context, title, recipe.getUrl(), 160);
    }
}
