/*
 * Share action for one app package that sends recipes as link text plus the stored image and uses
 * a dedicated recipe text builder. It also drops that app's direct-message activities from the
 * share list by class name.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

public class ShareActionTwitter extends ShareActionDefault {

    public ShareActionTwitter(Context context, HtmlFormatter formatter) {
        super(context, formatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
        mMatchString = "com.twitter.android";
    }

    @Override
    public boolean forceRemovalFromShareList(ResolveInfo resolveInfo) {
        if (resolveInfo.activityInfo == null) return false;
        // Any activity whose class name contains DMActivity is removed; a missing activityInfo or
        // an empty name keeps the activity.
        String className = resolveInfo.activityInfo.name;
        return !TextUtils.isEmpty(className) && className.contains("DMActivity");
    }

    @Override
    public CharSequence getShareRecipeText(Context context, String recipeTitle,
                                           Recipe recipe) {
        // Uses the recipe's own title rather than the recipeTitle argument.
        return ShareTextProvider.getTwitterRecipeText(context, recipe.getTitle(),
            recipe.getUrl());
    }
}
