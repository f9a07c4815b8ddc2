/*
 * Share action for one app that sends a bare link in a plain-text SEND intent instead of using the
 * default recipe and tell-friend builders. Both paths go through internalGetIntent, which sends
 * the recipe URL or, with no recipe, the website link from resources. It returns null unless some
 * installed activity passes the package-prefix check. Article and shopping list intents keep the
 * default behaviour.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;
import java.util.Locale;

public class ShareActionFacebook extends ShareActionDefault {
    public ShareActionFacebook(Context context, HtmlFormatter formatter) {
        super(context, formatter);
        mRecipeShareStyle = RECIPE_SHARE_STYLE_TEXT_ONLY;
    }


    /**
     * Queries every activity that accepts a plain-text SEND; the first one that passes isMatches
     * ends the search, and the intent is then given the package of the passed-in resolveInfo.
     * Returns null when none matches.
     */
    public final Intent internalGetIntent(Recipe recipe, ResolveInfo resolveInfo) {
        final PackageManager pm = mContext.getPackageManager();
        boolean appFound = false;

        String text;
        if (recipe == null) {
            text = mContext.getString(R.string.sharing_helper_application_link_website);
        } else {
            text = recipe.getUrl();
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

        for (final ResolveInfo resolveInfoList : resolveInfos) {
            if (isMatches(resolveInfoList)) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                appFound = true;
                break;
            }
        }
        return appFound ? intent : null;
    }

    @Override
    public Intent getShareRecipeIntent(Recipe recipe, ResolveInfo resolveInfo, float screenWidth) {
        return internalGetIntent(recipe, resolveInfo);
    }

    /**
     * Produces the same text as the default implementation.
     */
    @Override
    public CharSequence getShareRecipeText(Context context, String recipeTitle,
                                           Recipe recipe) {
        return ShareTextProvider.getLinkRecipeText(context, recipeTitle, recipe.getUrl());
    }

    @Override
    public Intent getTellFriendIntent(ResolveInfo resolveInfo) {
        return internalGetIntent(null, resolveInfo);
    }

    @Override
    public boolean isMatches(ResolveInfo resolveInfo) {
        if (resolveInfo.activityInfo == null) return false;
        String packageName = resolveInfo.activityInfo.packageName;
        // Lower-casing with Locale.US keeps the prefix check independent of the device locale, for
        // example the Turkish dotless-i mapping.
        return !TextUtils.isEmpty(packageName)
            && packageName.toLowerCase(Locale.US).startsWith("com.facebook.katana");
    }
}
