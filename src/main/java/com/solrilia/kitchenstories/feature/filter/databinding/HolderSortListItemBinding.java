/*
 * Binds a sort-list row by finding a check mark image, an icon image and a title text by resource
 * ID under a LinearLayout root. The lookups run in a fixed order, and the first one that is
 * missing stops the bind with an exception.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.filter.R;

public final class HolderSortListItemBinding {
    public final ImageView checkMark;

    public final ImageView icon;

    public final TextView title;

    private HolderSortListItemBinding(LinearLayout linearLayout, ImageView imageView,
            ImageView imageView2, TextView textView) {
        this.checkMark = imageView;
        this.icon = imageView2;
        this.title = textView;
    }

    /**
     * The order of lookups is check mark, then icon, then title. If the icon is missing, i holds
     * sort_list_item_icon, so the title is never searched.
     */
    public static HolderSortListItemBinding bind(View view) {
        int i = R.id.sort_list_item_check_mark;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.sort_list_item_icon;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.sort_list_item_title;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    // The cast requires the root to be a LinearLayout. Passing any other view type
                    // throws ClassCastException even when all three children exist.
                    return new HolderSortListItemBinding((LinearLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }
}
