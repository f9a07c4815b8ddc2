/*
 * Builds explicit mailto intents, one for each installed mail-capable activity, for reporting an
 * error about a piece of content whose title is passed in. Each intent gets the feedback address,
 * plus a subject and body worded for either a recipe or an article. It also carries the app
 * version text and an "app_title" extra naming the feedback menu entry. Matches that cannot be
 * turned into a launch intent are reported and left out, so the list may be empty.
 */
package com.solrilia.kitchenstories.ui.util.sharing.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.sharing.IntentHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ContentFeedbackActions {

	private final Context context;
	/**
	 * Chooses the recipe or the article wording for both the subject and the body; it is fixed at
	 * construction.
	 */
	private final boolean mIsRecipe;

	public ContentFeedbackActions (@NonNull Context context, boolean isRecipe) {
		this.context = context;
		this.mIsRecipe = isRecipe;
	}

	@NonNull
	public ArrayList<Intent> getIntents(String title) {
		ArrayList<Intent> intents = new ArrayList<>();

		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("mailto:%s", context.getString(R.string.sharing_helper_action_feedback_email))));

		List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

		for (ResolveInfo info : matches) {

			// A null launch intent is reported as non-fatal and that match is skipped.
			Intent resultIntent = IntentHelper.getLaunchIntentFrom(pm, info);
			if(resultIntent == null) {
				IntentHelper.reportNonFatalNoLaunchActivity("getFeedbackIntents", info);
				continue;
			}

			resultIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
			resultIntent.setAction(Intent.ACTION_SENDTO);

			resultIntent.setData(Uri.parse(String.format("mailto:%s", context.getString(R.string.sharing_helper_action_feedback_email))));

			// The version is looked up again for every match; it falls back to empty text when
			// package info cannot be found, so the mail is still built.
			String versionWithBuild = "";
			try {
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				String version = pInfo.versionName;
				int versionCode = pInfo.versionCode;
				versionWithBuild = version + " v" + versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				Timber.e(e, "cannot get version information");
			}

			if (mIsRecipe) {
				// The body format receives the version first and the title second, while the
				// subject format receives only the title.
				String mailTextFeedback = String.format(context.getString(R.string.report_error_mail_text), versionWithBuild, title);
				String mailSubjectFeedback = String.format(context.getString(R.string.report_error_mail_subject), title);

				resultIntent.putExtra(Intent.EXTRA_TEXT, mailTextFeedback);
				resultIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubjectFeedback);

			} else {
				String mailTextFeedback = String.format(context.getString(R.string.report_error_mail_text_article), versionWithBuild, title);
				String mailSubjectFeedback = String.format(context.getString(R.string.report_error_mail_subject_article), title);

				resultIntent.putExtra(Intent.EXTRA_TEXT, mailTextFeedback);
				resultIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubjectFeedback);
			}

			resultIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
			resultIntent.putExtra("app_title", context.getString(R.string.MENU_FEEDBACK));

			intents.add(resultIntent);
		}

		return intents;
	}

}
