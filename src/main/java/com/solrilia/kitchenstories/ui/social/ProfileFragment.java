/*
 * Builds the profile header and, on a first creation only, adds the content child fragment given
 * by createContent and contentTag. Subclasses override these and loadUser to show another user's
 * profile. Each resume calls loadUser, which passes a user to showUser. showUser keeps the user in
 * mUser and asks ProfileManager for the numbers. The numbers and Facebook friends arrive as bus
 * events and are applied only when they match mUser. The three count views open lists only once a
 * user is set.
 */
package com.solrilia.kitchenstories.ui.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.FacebookFriendsLoadedEvent;
import com.solrilia.kitchenstories.event.UserStatsLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.module.ProfileModule;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.social.recipe.SocialUserRecipeListFragment;
import com.solrilia.kitchenstories.ui.social.user.UserListFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

/**
 * The oldest profile (lost; written from ProfileModule's injects and the content it holds): the signed-in user's name
 * and numbers over the profile's content (ProfileContentFragment, tagged by the login state), and the user's Facebook
 * friends (ListOfFriendsAdapter). The numbers open the user's followers, followed users and recipes (the lists whose
 * titles name them: UserListFragment, SocialUserRecipeListFragment). Logged out, only the content shows.
 */
public class ProfileFragment extends BaseFragment {
    public static final String TAG = ProfileFragment.class.getSimpleName();

    /**
     * Injected through the module that getModules supplies.
     */
    @Inject
    ProfileManager mProfileManager;
    @Inject
    UserService mUserService;
    private TextView mName;
    private TextView mFollowers;
    private TextView mFollowing;
    private TextView mRecipes;
    private TextView mFavorites;
    private RecyclerView mFriends;

    /**
     * Null until showUser runs. The click handlers and event handlers all check it, so nothing
     * opens or fills in before a user is known.
     */
    private KSUser mUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_profile, container, false);
        mName = view.findViewById(R.id.profile_header_name);
        mFollowers = view.findViewById(R.id.follower_count);
        mFollowing = view.findViewById(R.id.following_count);
        mRecipes = view.findViewById(R.id.social_profile_recipes);
        mFavorites = view.findViewById(R.id.social_profile_favorites);
        mFriends = view.findViewById(R.id.social_profile_friends);
        mFriends.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The listener checks mUser as well as open, so the list factory is never called with
        // null.
        mFollowers.setOnClickListener(v -> {
            if (mUser != null) {
                open(UserListFragment.createFollowersFragment(mUser), UserListFragment.TAG);
            }
        });
        mFollowing.setOnClickListener(v -> {
            if (mUser != null) {
                open(UserListFragment.createFollowingFragment(mUser), UserListFragment.TAG);
            }
        });
        mRecipes.setOnClickListener(v -> {
            if (mUser != null) {
                // The recipe list is keyed by the user's object id, while the follower lists take
                // the user itself.
                open(SocialUserRecipeListFragment.createFragment(mUser.getObjectId()), SocialUserRecipeListFragment.TAG);
            }
        });
        // After recreation the child fragment manager restores the content. Adding it again would
        // put a second copy in the container.
        if (savedInstanceState == null) {
            // Goes through the overridable createContent and contentTag, so a subclass's content
            // lands in the same container.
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
        // Reloads on every resume, so the name and numbers follow changes made on other screens.
        loadUser();
    }

    protected Fragment createContent() {
        return new ProfileContentFragment();
    }

    protected String contentTag() {
        // The tag reflects the login state at the moment the content is added.
        return mUserService.isLoggedIn() ? ProfileContentFragment.TAG_FOR_LOGGED_IN_STATE : ProfileContentFragment.TAG_FOR_LOGGED_OUT_STATE;
    }

    /** The user whose profile this is: the one signed in to Parse, if any. */
    protected void loadUser() {
        KSUser user = mUserService.getUser();
        // With no signed-in user, nothing is shown or requested.
        if (user != null) {
            showUser(user);
            // Friends are requested only here, for the signed-in user. A subclass that overrides
            // loadUser does not request them.
            mProfileManager.getFacebookFriends(user);
        }
    }

    /** Puts a list of the shown user's over the profile, in the screen's container (the dispatcher's form). */
    private void open(Fragment list, String tag) {
        if (mUser != null) {
            // Replaces the parent's container and adds a back-stack entry named by the tag, so
            // back returns to the profile.
            getFragmentManager().beginTransaction().replace(R.id.container, list, tag).addToBackStack(tag).commit();
        }
    }

    /** Shows the user's name and asks for the user's numbers. */
    protected void showUser(KSUser user) {
        mUser = user;
        mName.setText(user.getNickname());
        // The numbers come later through onUserStatsLoaded. Until then the count views keep what
        // they showed.
        mProfileManager.loadUserSocialStats(user);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserStatsLoaded(UserStatsLoadedEvent event) {
        // Ignores events for any user other than the one shown, such as stats requested for an
        // earlier profile.
        if (mUser != null && event.isForUser(mUser)) {
            KSUser.KSUserSocialData stats = event.socialData;
            mFollowers.setText(getString(R.string.social_profile_followers, stats.getFollowerCount()));
            mFollowing.setText(getString(R.string.social_profile_following, stats.getFollowingCount()));
            mRecipes.setText(getString(R.string.social_profile_recipes, stats.getRecipeCount()));
            mFavorites.setText(getString(R.string.social_profile_favorites, stats.getFavoriteCount()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFacebookFriendsLoaded(FacebookFriendsLoadedEvent event) {
        if (mUser != null && event.isForUser(mUser)) {
            // A new adapter for each event, injected through this fragment's graph before use.
            ListOfFriendsAdapter adapter = new ListOfFriendsAdapter(event.friends);
            inject(adapter);
            mFriends.setAdapter(adapter);
            // An empty friend list hides the row. A later event with friends shows it again.
            mFriends.setVisibility(event.friends.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
