/*
 * Builds email intents for reporting a problem with a recipe, one for each activity that can
 * handle a mailto address. A probe SENDTO intent finds the matching activities. For each match,
 * IntentHelper supplies a launch intent, which is retargeted at that activity and filled with the
 * address, subject and body text. The body carries the app version and the recipe title, and the
 * subject carries the title. Matches with no launch intent are reported and skipped.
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
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.ui.util.sharing.IntentHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecipeFeedbackActions {

    private final Context context;

    public RecipeFeedbackActions(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public ArrayList<Intent> getIntents(UnifiedRecipe recipe) {
        final ArrayList<Intent> targetedShareIntents = new ArrayList<>();
        PackageManager pm = context.getPackageManager();

        // This probe intent is only used to discover handlers and is never returned.
        Intent dummyIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse(String.format("mailto:%s", context.getString(R.string.sharing_helper_action_feedback_email))));
        final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(dummyIntent, 0);
        for (final ResolveInfo info : resolveInfos) {
            Intent intent = IntentHelper.getLaunchIntentFrom(pm, info);
            // A match with no launch intent is reported and left out, so the result can be shorter
            // than the list of matches.
            if (intent == null) {
                IntentHelper.reportNonFatalNoLaunchActivity("getFeedbackIntents", info);
            } else {
                // Setting the component sends the intent straight to the resolved activity instead
                // of letting the system pick one.
                intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(String.format("mailto:%s", context.getString(R.string.sharing_helper_action_feedback_email))));
                // If the version lookup fails, this stays empty, and the mail text is still
                // formatted with an empty version.
                String versionText = "";
                try {
                    final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    final String version = pInfo.versionName;
                    final int num = pInfo.versionCode;
                    // For example, versionName "3.1" with versionCode 42 gives "3.1 v42".
                    versionText = version + " v" + num;

                } catch (PackageManager.NameNotFoundException e) {
                    Timber.e(e, "cannot get version information");
                }
                // The body format takes two arguments, the version text first and then the recipe
                // title. The recipe is read only when at least one handler yields an intent.
                intent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.report_error_mail_text), versionText, recipe.getTitle()));
                intent.putExtra(Intent.EXTRA_SUBJECT, String.format(context.getString(R.string.report_error_mail_subject), recipe.getTitle()));
                intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                final String feedback = context.getString(R.string.MENU_FEEDBACK);

                // Attaches the feedback menu label under the custom key "app_title".
                intent.putExtra("app_title", feedback);
                targetedShareIntents.add(intent);
            }
        }

        // The list is empty when no activity handles mailto or when every match lacks a launch
        // intent.
        return targetedShareIntents;
    }
}
