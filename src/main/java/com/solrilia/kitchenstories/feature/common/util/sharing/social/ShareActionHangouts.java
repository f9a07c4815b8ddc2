package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;

/**
 * Default share action preset to send recipes as link text plus the stored image and to match only
 * packages containing its match string.
 */
public class ShareActionHangouts extends ShareActionDefault {
    public ShareActionHangouts(Context context, HtmlFormatter formatter) {
        super(context, formatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
        mMatchString = "com.google.android.talk";
    }
}
