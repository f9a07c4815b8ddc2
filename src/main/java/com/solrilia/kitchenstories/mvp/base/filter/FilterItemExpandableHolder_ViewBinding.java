/*
 * Assigns the expandable holder's title, subtitle and icon from its row view, and throws an
 * exception naming the field if any view is missing or of the wrong type. unbind clears the views
 * and the target, so a second unbind throws.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class FilterItemExpandableHolder_ViewBinding implements Unbinder {
    private FilterItemExpandableHolder target;

    public FilterItemExpandableHolder_ViewBinding(FilterItemExpandableHolder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.filter_expandable_item_title, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.filter_expandable_item_sub_title, "field 'mSubTitle'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.filter_expandable_item_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterItemExpandableHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as released, which is what makes
        // any later unbind throw.
        this.target = null;

        target.mTitle = null;
        target.mSubTitle = null;
        target.mIcon = null;
    }
}
