package com.solrilia.kitchenstories.ui.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.UserStatsLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.module.ProfileModule;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

/**
 * The oldest profile (lost; written from ProfileModule's injects and the content it holds): the signed-in user's name
 * and numbers over the profile's content (ProfileContentFragment, tagged by the login state). Logged out, only the
 * content shows.
 */
public class ProfileFragment extends BaseFragment {
    public static final String TAG = ProfileFragment.class.getSimpleName();

    @Inject
    ProfileManager mProfileManager;
    @Inject
    UserService mUserService;
    private TextView mName;
    private TextView mStats;

    private KSUser mUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_profile, container, false);
        mName = view.findViewById(R.id.profile_header_name);
        mStats = view.findViewById(R.id.social_profile_stats);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.social_profile_content, createContent(), contentTag()).commit();
        }
        return view;
    }

    @Override
    protected Object[] getModules() {
        return new Object[]{new ProfileModule()};
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUser();
    }

    protected Fragment createContent() {
        return new ProfileContentFragment();
    }

    protected String contentTag() {
        return mUserService.isLoggedIn() ? ProfileContentFragment.TAG_FOR_LOGGED_IN_STATE : ProfileContentFragment.TAG_FOR_LOGGED_OUT_STATE;
    }

    /** The user whose profile this is: the one signed in to Parse, if any. */
    protected void loadUser() {
        KSUser user = mUserService.getUser();
        if (user != null) {
            showUser(user);
        }
    }

    /** Shows the user's name and asks for the user's numbers. */
    protected void showUser(KSUser user) {
        mUser = user;
        mName.setText(user.getNickname());
        mProfileManager.loadUserSocialStats(user);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserStatsLoaded(UserStatsLoadedEvent event) {
        if (mUser != null && event.isForUser(mUser)) {
            KSUser.KSUserSocialData stats = event.socialData;
            mStats.setText(getString(R.string.social_profile_stats, stats.getFollowerCount(), stats.getFollowingCount(),
                    stats.getRecipeCount(), stats.getFavoriteCount()));
        }
    }
}
