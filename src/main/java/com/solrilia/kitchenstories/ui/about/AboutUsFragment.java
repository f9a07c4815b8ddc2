/*
 * Inflates the about screen and wires its four rows. Rate, feedback and tell-a-friend call the
 * ShareManager field, and the licences row starts LicensesActivity from the hosting activity.
 */
package com.solrilia.kitchenstories.ui.about;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * About the app: rate it, send feedback or tell a friend (through the share manager), and the licences.
 */
public class AboutUsFragment extends BaseFragment {
    @Inject
    public EventBus mEventBus;
    @Inject
    public ShareManager mShareManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the returned view is added to the container by the fragment
        // manager, not here.
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        view.findViewById(R.id.about_us_rate).setOnClickListener(v -> mShareManager.rateApplication());
        view.findViewById(R.id.about_us_feedback).setOnClickListener(v -> mShareManager.applicationFeedback());
        view.findViewById(R.id.about_us_tell_friend).setOnClickListener(v -> mShareManager.tellFriend());
        // requireActivity() throws if the fragment is no longer attached when the row is clicked.
        view.findViewById(R.id.about_us_licenses).setOnClickListener(v -> LicensesActivity.start(requireActivity()));
        return view;
    }
}
