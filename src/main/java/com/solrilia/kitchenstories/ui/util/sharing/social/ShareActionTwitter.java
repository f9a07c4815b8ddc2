/*
 * Twitter share target that shares recipes with an image, fills its own recipe template and drops
 * the direct-message activity from the share list.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

public class ShareActionTwitter extends ShareActionDefault {
    public ShareActionTwitter(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
        mMatchString = "com.twitter.android";
    }

    @Override
    public boolean forceRemovalFromShareList(ResolveInfo resolveInfo) {
        // True only for a resolved activity whose class name contains DMActivity, so that entry is
        // removed while the other Twitter activities stay.
        return resolveInfo.activityInfo != null && !TextUtils.isEmpty(resolveInfo.activityInfo.name) && resolveInfo.activityInfo.name.contains("DMActivity");
    }

    @Override
    protected CharSequence getShareRecipeText(Context context, String title, Recipe recipe) {
        // Takes the recipe's own title, and the title argument is ignored.
        return ShareTextProvider.getTwitterRecipeText(context, recipe.getTitle(), recipe.getUrl());
    }
}
