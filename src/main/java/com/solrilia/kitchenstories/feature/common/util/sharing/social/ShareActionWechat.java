/*
 * Adjusts the default share action for WeChat. The constructor sets only the inherited match
 * string, and recipes are shared as plain title-and-link text built by
 * ShareTextProvider.getLinkRecipeText from the recipe's URL.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

/**
 * <pre>
 * Defines the share action for WeChat.
 *
 * </pre>
 *
 *
 */
public class ShareActionWechat extends ShareActionDefault {

    public ShareActionWechat(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mMatchString = "com.tencent.mm"; //$NON-NLS-1$
    }

    @Override
    public CharSequence getShareRecipeText(Context context, String text, Recipe recipe) {
        return ShareTextProvider.getLinkRecipeText(context, text, recipe.getUrl());
    }
}
