/*
 * Shows a grid of users related to one user, selected by a mode stored in the fragment arguments.
 * A static factory packs a title resource, the related user's object id and the mode into the
 * arguments. onCreate reads them back and builds a KSUser reference from the id. Each onResume
 * sets the title and asks that user to load followers or following users, which report back
 * through the default EventBus. onLoadedSomeListOfUsers keeps only events that match this user and
 * mode, and passes their users to initList.
 */
package com.solrilia.kitchenstories.ui.social.user;

import android.os.Bundle;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ListOfUsersForUserLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.social.BaseGridFragment;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import javax.inject.Inject;

public class UserListFragment extends BaseGridFragment<KSUser, UserHolder> {
    public static final String TAG = UserListFragment.class.getSimpleName();
    private static final String ARG_TITLE = "titleResId";
    private static final String ARG_RELATED_USER = "user";
    private static final String ARG_MODE = "mode";

    @Inject
    ProfileManager mProfileManager;

    private int titleRes;
    private KSUser relatedUser;
    private int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The static factories always set arguments. A fragment created without them fails here
        // instead of later with a null user id.
        if (args == null) {
            throw new IllegalArgumentException("No arguments provided. Try static constructor instead");
        }
        titleRes = args.getInt(ARG_TITLE);
        String relatedUserId = args.getString(ARG_RELATED_USER);
        mode = args.getInt(ARG_MODE);
        // createWithoutData gives a KSUser that holds only the object id, which is all the load
        // calls in onResume need.
        relatedUser = KSUser.createWithoutData(KSUser.class, relatedUserId);
    }

    @Override
    protected BaseItemAdapter<KSUser, UserHolder> createAdapter(List<KSUser> items) {
        return new UserItemsAdapter(items);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoadedSomeListOfUsers(ListOfUsersForUserLoadedEvent event) {
        // The check keeps a followers list from taking the result of a following list on the same
        // bus, and the reverse.
        if (event.isFor(relatedUser, mode)) {
            initList(event.users);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(titleRes);
        // Mode 1 loads followers and mode 2 loads following users. Mode 4 throws. Any other mode,
        // including 3 from createFriendsFragment, starts no load here.
        switch (mode) {
            case 1:
                relatedUser.loadFollowers(EventBus.getDefault());
                break;
            case 2:
                relatedUser.loadFollowingUsers(EventBus.getDefault());
                break;
            case 4:
                throw new IllegalArgumentException("Not supported yet");
        }
    }

    /**
     * The user must already have an object id, since only the id travels in the arguments and
     * onCreate turns it back into a user.
     */
    public static UserListFragment createFollowersFragment(KSUser user) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, R.string.social_follower);
        args.putString(ARG_RELATED_USER, user.getObjectId());
        args.putInt(ARG_MODE, 1);
        UserListFragment frg = new UserListFragment();
        frg.setArguments(args);
        return frg;
    }

    public static UserListFragment createFollowingFragment(KSUser user) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, R.string.social_following);
        args.putString(ARG_RELATED_USER, user.getObjectId());
        args.putInt(ARG_MODE, 2);
        UserListFragment frg = new UserListFragment();
        frg.setArguments(args);
        return frg;
    }

    public static UserListFragment createFriendsFragment(KSUser user) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, R.string.social_friends);
        args.putString(ARG_RELATED_USER, user.getObjectId());
        args.putInt(ARG_MODE, 3);
        UserListFragment frg = new UserListFragment();
        frg.setArguments(args);
        return frg;
    }

}
