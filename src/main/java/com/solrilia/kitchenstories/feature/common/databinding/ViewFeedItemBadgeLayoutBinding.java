/*
 * Binds a LinearLayout root with badge title and count text views, either on an existing view or
 * on one freshly inflated. inflate builds the root unattached, adds it to parent only on request,
 * then runs bind on that root.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class ViewFeedItemBadgeLayoutBinding {
    private final LinearLayout rootView;

    public final TextView badgeCount;

    public final TextView badgeTitle;

    private ViewFeedItemBadgeLayoutBinding(LinearLayout rootView,
            TextView badgeTitle, TextView badgeCount) {
        this.rootView = rootView;
        this.badgeTitle = badgeTitle;
        this.badgeCount = badgeCount;
    }

    /**
     * Title is looked up before count, so if both are missing, only the title's id is reported.
     * The LinearLayout cast of the root happens last, after both lookups succeed.
     */
    public static ViewFeedItemBadgeLayoutBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.K0;
            TextView badgeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeTitle == null) {
                break missingId;
            }

            id = R.id.L0;
            TextView badgeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeCount == null) {
                break missingId;
            }

            return new ViewFeedItemBadgeLayoutBinding((LinearLayout) rootView, badgeTitle, badgeCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewFeedItemBadgeLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; a null parent with attachToParent true fails with
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.l0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
