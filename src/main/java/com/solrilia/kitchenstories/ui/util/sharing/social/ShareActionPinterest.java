/*
 * Pinterest share target that sets its package match string and shares recipes in the with-image
 * style, leaving the other styles at the base defaults.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class ShareActionPinterest extends ShareActionDefault {

    public ShareActionPinterest(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
        mMatchString = "com.pinterest";
    }
}
