/*
 * Binds a layout whose root is a RelativeLayout to two required children: a
 * HorizontalScrollContainerRecyclerView and a TextView. bind finds them in that order and throws a
 * NullPointerException naming the first id that fails.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailHowToListBinding {
    private final RelativeLayout rootView;

    public final HorizontalScrollContainerRecyclerView stepList;

    public final TextView titleText;

    private HolderRecipeDetailHowToListBinding(
            RelativeLayout rootView,
            HorizontalScrollContainerRecyclerView stepList,
            TextView titleText) {
        this.rootView = rootView;
        this.stepList = stepList;
        this.titleText = titleText;
    }

    /**
     * The list is looked up by R.id.n1, the same id constant the carousel binding uses. The search
     * stays under this root, so there is no clash.
     */
    public static HolderRecipeDetailHowToListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.n1;
            HorizontalScrollContainerRecyclerView stepList = (HorizontalScrollContainerRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (stepList == null) {
                break missingId;
            }

            id = R.id.b3;
            // Tried only when the list was found, so a missing list is reported as n1 even if this
            // view is also absent.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; a FrameLayout root throws ClassCastException at
            // this cast.
            return new HolderRecipeDetailHowToListBinding((RelativeLayout) rootView, stepList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
