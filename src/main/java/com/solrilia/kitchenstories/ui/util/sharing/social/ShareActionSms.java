/*
 * Identifies the device's default SMS app among the resolved share targets and supplies the SMS
 * app-invite text, keeping the base share styles.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class ShareActionSms extends ShareActionDefault {
    public ShareActionSms(Context context, HtmlFormatter htmlFormatter) {
        super(context, htmlFormatter);
    }

    @Override
    public boolean isMatches(ResolveInfo resolveInfo) {
        // Without activity info there is no package name to compare, so the candidate cannot
        // match.
        if (resolveInfo.activityInfo == null) {
            return false;
        }
        // The default SMS package comes from this secure settings key and is resolved to a
        // launchable activity below, so that its package can be compared.
        String defaultSms = Settings.Secure.getString(mContext.getContentResolver(), "sms_default_application");

        PackageManager mPm = mContext.getApplicationContext().getPackageManager();
        if (mPm == null) {
            return false;
        }
        Intent smsIntent = mPm.getLaunchIntentForPackage(defaultSms);
        // No launch intent returns false here, before the com.android.mms check below is reached.
        if (smsIntent == null) {
            return  false;
        }
        ResolveInfo mInfo = mPm.resolveActivity(smsIntent, 0);
        String packageName = resolveInfo.activityInfo.packageName;
        // Matches when the candidate package contains the resolved default SMS package or contains
        // com.android.mms. An empty candidate package never matches.
        return !TextUtils.isEmpty(packageName) && (mInfo != null && mInfo.activityInfo != null && packageName.contains(mInfo.activityInfo.packageName)
                || packageName.contains("com.android.mms"));
    }

    @Override
    protected CharSequence getShareAppText(Context context) {
        return ShareTextProvider.getSmsAppLinkText(context);
    }
}
