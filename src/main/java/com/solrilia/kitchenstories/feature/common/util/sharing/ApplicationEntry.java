/*
 * Holds the icon and the display title for the app that handles a share Intent, as shown in a row
 * of the sharing list.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.List;

public class ApplicationEntry {

    public final Drawable icon;
    public final CharSequence title;

    public ApplicationEntry(Drawable icon, CharSequence title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns null when no activity resolves the intent with MATCH_DEFAULT_ONLY; otherwise the
     * first match supplies the icon and, by default, the label.
     */
    public static ApplicationEntry findFirst(Intent i, PackageManager pm) {
        List<ResolveInfo> matches = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);

        if (matches == null || matches.size() == 0) {
            return null;
        }

        ResolveInfo info = matches.get(0);
        Drawable icon = info.loadIcon(pm);

        // An "app_title" string extra on the intent takes priority over the label the package
        // manager reports.
        CharSequence label = i.getStringExtra("app_title");
        if (label == null) {
            label = info.loadLabel(pm);
        }
        // An empty or null label is replaced with "", so a returned entry never has a null title.
        if (TextUtils.isEmpty(label)) {
            label = "";
        }
        return new ApplicationEntry(icon, label);
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getTitle() {
        return title;
    }
}
