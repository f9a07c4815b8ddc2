/*
 * Share action that matches the device's default SMS app, or any package containing the stock mms
 * package name, while keeping the default text-only share styles.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;

public class ShareActionSms extends ShareActionDefault {
    public ShareActionSms(Context context, HtmlFormatter formatter) {
        super(context, formatter);
    }

    @Override
    public boolean isMatches(ResolveInfo resolveInfo) {
        if (resolveInfo.activityInfo == null) return false;

        // Reads the default SMS package from secure settings, then resolves its launch intent to
        // get the package of the activity that actually handles it.
        String defaultSmsApp = Settings.Secure.getString(mContext.getContentResolver(),
            "sms_default_application");
        final PackageManager pm = mContext.getApplicationContext().getPackageManager();
        if (pm == null) return false;
        final Intent intent = pm.getLaunchIntentForPackage(defaultSmsApp);
        // If the default SMS app has no resolvable launch intent, only the mms package
        // matches.
        final ResolveInfo smsInfo = intent == null ? null : pm.resolveActivity(intent, 0);
        String packageName = resolveInfo.activityInfo.packageName;
        // Example: if the default SMS app resolves to "a.b", a target package "a.b.sms" matches by
        // containment; if no activity resolves, only packages containing "com.android.mms" match.
        return !TextUtils.isEmpty(packageName) && ((smsInfo != null
            && smsInfo.activityInfo != null
            && packageName.contains(smsInfo.activityInfo.packageName))
            || packageName.contains("com.android.mms"));
    }
}
