/*
 * Binds a settings overview list item whose root view is a LinearLayout. bind looks up the
 * container, icon and title views by id, in that order, and returns a binding that holds the root,
 * icon and title. The container is checked for presence but is not kept. The first id that is
 * missing stops the lookup and throws a NullPointerException naming it. A root that is not a
 * LinearLayout fails the cast.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.settings.R;

public final class ListItemSettingsOverviewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;
    public final TextView title;

    private ListItemSettingsOverviewBinding(LinearLayout rootView, LinearLayout container, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    public static ListItemSettingsOverviewBinding bind(View rootView) {
        String missingId;
        final LinearLayout container = rootView.findViewById(R.id.container);
        if (container != null) {
            final ImageView icon = rootView.findViewById(R.id.icon);
            if (icon != null) {
                final TextView title = rootView.findViewById(R.id.title);
                if (title != null) {
                    return new ListItemSettingsOverviewBinding((LinearLayout) rootView, container, icon, title);
                } else {
                    missingId = "title";
                }
            } else {
                missingId = "icon";
            }
        } else {
            missingId = "container";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
