/*
 * Builds one mail-composing intent for each installed app that can handle a mailto link to the
 * feedback address, and pins each intent to that app's activity. getIntents queries the package
 * manager with a base SENDTO intent. It turns each match into a launch intent through
 * IntentHelper, then fills the subject and body from string resources plus the app's own version.
 * With a non-empty title, the mail reports an error in a recipe or an article, chosen by the type
 * given to the constructor; without a title it is general feedback.
 */
package com.solrilia.kitchenstories.ui.util.sharing.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.sharing.IntentHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FeedbackAction {
	@Retention(RetentionPolicy.SOURCE)
	@interface FeedbackType {
	}

	private final Context context;
	/**
	 * Set at construction and read only inside getIntents: the value 2 selects the recipe wording,
	 * and every other value selects the article wording.
	 */
	private final int mFeedbackType;

	public FeedbackAction(Context context, @FeedbackType int type) {
		this.context = context;
		mFeedbackType = type;
	}

	/**
	 * Returns an empty list when no app handles the mailto link. Apps that yield no launch intent
	 * are reported and left out, so the list can be shorter than the query result.
	 */
	public ArrayList<Intent> getIntents(String title) {
		ArrayList<Intent> list = new ArrayList<>();
		PackageManager pm = context.getPackageManager();

		String email = context.getString(R.string.sharing_helper_action_feedback_email);
		Intent baseIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("mailto:%s", email)));
		baseIntent.putExtra(Intent.EXTRA_EMAIL, email);
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(baseIntent, 0);
		for (ResolveInfo info : resolveInfos) {
			Intent launchIntent = IntentHelper.getLaunchIntentFrom(pm, info);

			if (launchIntent == null) {
				IntentHelper.reportNonFatalNoLaunchActivity("getFeedbackIntents", info);
				continue;
			}

			// Action, package, component and mailto data are set explicitly so the intent opens
			// this resolved activity, whatever the launch intent held before.
			launchIntent.setAction(Intent.ACTION_SENDTO);
			launchIntent.setPackage(info.activityInfo.packageName);
			launchIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
			launchIntent.setData(Uri.parse(String.format("mailto:%s", email)));
			// Stays empty if the app's own package info cannot be read, so the body then carries
			// an empty version; with version name 1.2 and code 5 it becomes "1.2 v5".
			String versionString = "";
			try {
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				String version = pInfo.versionName;
				int num = pInfo.versionCode;
				versionString = version + " v" + num;
			} catch (PackageManager.NameNotFoundException e) {
				Timber.e(e, "cannot get version information");
			}
			// A null or empty title falls through to the general feedback subject and body, which
			// use only the version string.
			if (title != null && !TextUtils.isEmpty(title)) {
				// type 2 reports an error in a recipe, anything else an error in an article
				if (mFeedbackType == 2) {
					launchIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.report_error_mail_text),
							versionString, title));
					launchIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(context.getString(R.string.report_error_mail_subject),
							title));
				} else {
					launchIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.report_error_mail_text_article),
							versionString, title));
					launchIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(context.getString(R.string.report_error_mail_subject_article),
							title));
				}
			} else {
				launchIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_subject));
				launchIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.feedback_mail_text), versionString));
			}

			launchIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
			// Adds the feedback menu label under the custom key app_title alongside the mail
			// extras.
			launchIntent.putExtra("app_title", context.getString(R.string.MENU_FEEDBACK));
			list.add(launchIntent);
		}
		return list;
	}
}
