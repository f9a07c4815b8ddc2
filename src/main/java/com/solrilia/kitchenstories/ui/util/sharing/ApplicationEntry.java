/*
 * Finds the first activity that can handle a share intent and keeps its icon and a title to
 * display. findFirst asks the PackageManager only for matches in the default category and takes
 * the first one. A title given in the intent's "app_title" extra is preferred over the activity's
 * own label. It returns null when nothing matches.
 */
package com.solrilia.kitchenstories.ui.util.sharing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.List;

public class ApplicationEntry {
    private final Drawable icon;
    private final CharSequence title;

    public ApplicationEntry(Drawable icon, CharSequence title) {
        this.icon = icon;
        this.title = title;
    }

    public static ApplicationEntry findFirst(Intent shareIntent, PackageManager pm) {
        List<ResolveInfo> list = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if(list != null && list.size() != 0) {
            ResolveInfo resolveInfo = list.get(0);
            Drawable icon = resolveInfo.loadIcon(pm);
            String possiblyProvidedTitle = shareIntent.getStringExtra("app_title");
            CharSequence title = possiblyProvidedTitle != null ? possiblyProvidedTitle : resolveInfo.loadLabel(pm);
            // A null or empty title becomes the empty string, so an entry built by findFirst never
            // holds a null title.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            return new ApplicationEntry(icon, title);
        }
        return null;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getTitle() {
        return title;
    }
}
