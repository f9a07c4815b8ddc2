/*
 * Adjusts the default share action for WhatsApp. The constructor sets an image-bearing recipe
 * style, a complex tell-friend style and the match string. Recipe text is capped at a fixed length
 * by ShareTextProvider's shortening fallback.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

/**
 * <pre>
 * Defines the share action for WhatsApp.
 *
 * </pre>
 *
 *
 */
public class ShareActionWhatsapp extends ShareActionDefault {

    /**
     * Upper bound in characters for the recipe share text passed to getShortLinkRecipeText.
     */
    private static final int MAX_LENGTH = 160;

    public ShareActionWhatsapp(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
        mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_COMPLEX;
        mMatchString = "com.whatsapp"; //$NON-NLS-1$
    }

    @Override
    public CharSequence getShareRecipeText(Context context, String text, Recipe recipe) {
        return ShareTextProvider.getShortLinkRecipeText(context, text, recipe.getUrl(), MAX_LENGTH);
    }
}
