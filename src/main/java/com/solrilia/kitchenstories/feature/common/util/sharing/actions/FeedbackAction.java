/*
 * Builds one feedback email intent for each installed activity that can handle a mailto to the
 * feedback address read from resources. It first queries the package manager with a SENDTO probe
 * intent. For each resolved activity it takes that activity's launch intent, retargets it at that
 * exact activity with the same mailto data, and fills in the subject and body text. The body is a
 * format string filled with the app's version name and code, or with an empty string when the
 * version lookup fails. Activities without a launch intent are reported and skipped, so the
 * returned list can be shorter than the query result, or empty.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.feature.common.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FeedbackAction {

    /**
     * Supplies the package manager, the string resources and the app's own package name for every
     * intent built here.
     */
    public final Context context;

    public FeedbackAction(Context context) {
        this.context = context;
    }

    public ArrayList<Intent> getIntents(String rssFeedUrl) {
        ArrayList<Intent> list = new ArrayList<>();
        final PackageManager pm = context.getPackageManager();

        String receiverAddress = context.getString(R.string.sharing_helper_action_feedback_email);

        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
            Uri.parse(String.format("mailto:%s", receiverAddress)));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
            receiverAddress);
        // Flags 0 adds no extra match filters; the probe intent is only used to find handlers and
        // is never put in the result.
        final List<ResolveInfo> cloudApps = pm.queryIntentActivities(emailIntent, 0);
        for (final ResolveInfo resolveInfo : cloudApps) {
            final Intent intent = IntentHelper.getLaunchIntentFrom(pm, resolveInfo);
            // A resolved activity may expose no launch intent; such entries are reported as
            // non-fatal and left out of the list.
            if (intent == null) {
                IntentHelper.reportNonFatalNoLaunchActivity("getFeedbackIntents", resolveInfo);
                continue;
            }

            intent.setAction(Intent.ACTION_SENDTO);
            intent.setPackage(resolveInfo.activityInfo.packageName);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setData(Uri.parse(String.format("mailto:%s", receiverAddress)));

            // Stays empty if the package info lookup throws, so the body still formats, just
            // without a version. Example: versionName "5.1" and versionCode 120 give "5.1 v120".
            String version = "";
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = pInfo.versionName + " v" + pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Timber.e(e, "cannot get version information");
            }
            intent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.feedback_mail_subject));
            intent.putExtra(Intent.EXTRA_TEXT,
                String.format(context.getString(R.string.feedback_mail_text), version));

            intent.setComponent(new ComponentName(
                resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));

            intent.putExtra("app_title", context.getString(R.string.MENU_FEEDBACK));
            // NEW_TASK lets each intent be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            list.add(intent);
        }
        return list;
    }
}
