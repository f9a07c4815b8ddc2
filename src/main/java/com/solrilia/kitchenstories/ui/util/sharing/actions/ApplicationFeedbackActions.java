/*
 * Builds one ready-to-send feedback email intent for each installed app that can handle a mailto
 * address, for use in a chooser. It asks PackageManager which activities resolve an ACTION_SENDTO
 * mailto intent. Each match is then rebuilt into an explicit intent addressed to the feedback
 * address, with a subject and a body that embeds the app's version name and code. It also acts as
 * a trackable page whose open-from value is always null.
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
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.TrackEventBuilder;
import com.solrilia.kitchenstories.ui.util.sharing.IntentHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ApplicationFeedbackActions implements TrackEvent.TrackablePage {

	private final Context context;

	public ApplicationFeedbackActions(@NonNull Context context) {
		this.context = context;
	}

	@NonNull
	public ArrayList<Intent> getIntents() {
		ArrayList<Intent> intents = new ArrayList<>();

		PackageManager pm = context.getPackageManager();

		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("mailto:%s", context.getString(R.string.sharing_helper_action_feedback_email))));

		List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

		// Stays empty if the package lookup fails, so the mail is still built without version
		// text; for version name "1.2" and code 34 it becomes "1.2 v34".
		String versionWithBuild = "";
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String version = pInfo.versionName;
			int versionCode = pInfo.versionCode;
			versionWithBuild = version + " v" + versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Timber.e(e, "cannot get Version information");
		}

		for (ResolveInfo info : matches) {
			// A match with no launch intent is reported as non-fatal and skipped, so the result
			// can be shorter than matches, and it is empty when no mail app is installed.
			Intent resultIntent = IntentHelper.getLaunchIntentFrom(pm, info);
			if(resultIntent == null) {
				IntentHelper.reportNonFatalNoLaunchActivity("getFeedbackIntents", info);
				continue;
			}

			// Pinning the component makes each intent open exactly the resolved activity instead
			// of being resolved again.
			resultIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
			resultIntent.setAction(Intent.ACTION_SENDTO);

			resultIntent.setData(Uri.parse(String.format("mailto:%s", context.getString(R.string.sharing_helper_action_feedback_email))));

			String mailSubjectFeedback = context.getString(R.string.feedback_mail_subject);
			String mailTextFeedback = String.format(context.getString(R.string.feedback_mail_text), versionWithBuild);

			resultIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubjectFeedback);
			resultIntent.putExtra(Intent.EXTRA_TEXT, mailTextFeedback);

			intents.add(resultIntent);
		}

		return intents;
	}

	@Override
	public String getPageName() {
		return "PAGE_FEEDBACK";
	}

	public String getOpenFrom() {
		return null;
	}

	@Override
	public TrackEventBuilder addTrackingInformation(TrackEvent event) {
		return event.addOpenFrom(getOpenFrom());
	}

}
