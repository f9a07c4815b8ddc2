/*
 * Looks up the views of the public profile screen once and holds them as typed fields. inflate
 * creates the layout, attaches it to the parent only when asked, and passes the root to bind. bind
 * finds each required child by id and throws if one is absent. The root itself is the coordinator,
 * so coordinator and getRoot return the same view.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.ui.main.CollapsingToolbarProfileView;

/**
 * A view binding class for the activity_public_user_profile layout (the public profile screen).
 */
public final class ActivityPublicUserProfileBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinator;
    public final CollapsingToolbarProfileView publicProfileView;
    public final TimerView timerView;

    private ActivityPublicUserProfileBinding(CoordinatorLayout rootView, CollapsingToolbarProfileView publicProfileView, TimerView timerView) {
        this.rootView = rootView;
        // coordinator is the root view itself rather than a child, so bind looks it up by no id.
        this.coordinator = rootView;
        this.publicProfileView = publicProfileView;
        this.timerView = timerView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPublicUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPublicUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, still supplies layout params; the view is added only when
        // attachToParent is true, and bind always gets this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.activity_public_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPublicUserProfileBinding bind(View rootView) {
        int id;
        // The labelled block runs the lookups in order. The first null breaks out with id still
        // holding the id that failed, and the code after the block turns it into a resource name
        // for the exception message.
        missingId: {
            id = R.id.public_user_profile_view;
            CollapsingToolbarProfileView publicProfileView = ViewBindings.findChildViewById(rootView, id);
            if (publicProfileView == null) {
                break missingId;
            }
            id = R.id.public_user_profile_timer_view;
            TimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }
            return new ActivityPublicUserProfileBinding((CoordinatorLayout) rootView, publicProfileView, timerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
