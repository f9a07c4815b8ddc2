/*
 * Share action for activities whose package name, lower-cased, starts with the prefix in
 * isMatches. Recipe and app-recommendation shares bypass the base builders: internalGetIntent
 * sends only a bare URL as plain text. That URL is the recipe URL, or, for a null recipe, the
 * website link from resources. Shopping lists and articles keep the inherited behavior.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import java.util.List;
import java.util.Locale;

public class ShareActionFacebook extends ShareActionDefault {

	public ShareActionFacebook(Context context, HtmlFormatter formatter) {
		super(context, formatter);
		mRecipeShareStyle = RECIPE_SHARE_STYLE_TEXT_ONLY;
	}

	/**
	 * Queries every activity able to receive a plain-text SEND. If any of them matches, the intent
	 * is pinned to the package of info, not of that match, and returned; otherwise the result is
	 * null. Only the package is set, not the activity.
	 */
	private Intent internalGetIntent(Recipe recipe, ResolveInfo info) {
		PackageManager pm = mContext.getPackageManager();
		String urlToShare;
		if (recipe == null) {
			urlToShare = mContext.getString(R.string.sharing_helper_application_link_website);
		} else {
			urlToShare = recipe.getUrl();
		}

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);

		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, urlToShare);

		final List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
		for (final ResolveInfo app : activities) {
			if (isMatches(app)) {
				intent.setPackage(info.activityInfo.packageName);
				return intent;
			}
		}
		return null;

	}

	@Override
	public Intent getShareRecipeIntent(Recipe recipe, ResolveInfo info, float servingsCount) {
		// servingsCount is ignored; recipes always go through internalGetIntent.
		return internalGetIntent(recipe, info);
	}

	@Override
	protected CharSequence getShareRecipeText(Context context, String title, Recipe recipe) {
		return ShareTextProvider.getLinkRecipeText(context, title, recipe.getUrl());
	}

	@Override
	public Intent getTellFriendIntent(ResolveInfo info) {
		return internalGetIntent(null, info);
	}

	@Override
	public boolean isMatches(ResolveInfo info) {
		// Unlike the base check, there is no empty-string fallback: only activities whose package
		// name starts with the fixed prefix match.
		if (info.activityInfo == null) {
			return false;
		} else {
			String pkgName = info.activityInfo.packageName;
			return !TextUtils.isEmpty(pkgName) && pkgName.toLowerCase(Locale.US).startsWith("com.facebook.katana");
		}
	}

}
