/*
 * WeChat share target that is matched by its package string, keeps the base share styles and
 * replaces only the recipe text.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

public class ShareActionWechat extends ShareActionDefault {
    public ShareActionWechat(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mMatchString = "com.tencent.mm";
    }

    @Override
    protected CharSequence getShareRecipeText(Context context, String title, Recipe recipe) {
        // Fills the share_recipe_sms_text template with the passed title rather than the recipe's
        // own, followed by the recipe URL.
        return ShareTextProvider.getLinkRecipeText(context, title, recipe.getUrl());
    }
}
