/*
 * VKontakte share target that sets its package match string and shares recipes in the with-image
 * style, leaving the other styles at the base defaults.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class ShareActionVkontakte extends ShareActionDefault {
    public ShareActionVkontakte(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
        mMatchString = "com.vkontakte.android";
    }
}
