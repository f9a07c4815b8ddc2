package com.solrilia.kitchenstories.ui.social;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.cookbook.OtherProfileContentFragment;

/**
 * Another user's profile (lost; written from ProfileModule's injects, the content it holds and the route
 * FragmentDispatcher.displayOtherProfileDetails): the user's name and numbers over the user's cookbooks
 * (OtherProfileContentFragment). Only the user's id travels in the arguments; the user is read afresh.
 */
public class OtherProfileFragment extends ProfileFragment {
    public static final String TAG = OtherProfileFragment.class.getSimpleName();
    private static final String ARG_USER_ID = "userId";

    public static OtherProfileFragment createFor(@NonNull KSUser user) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, user.getObjectId());
        OtherProfileFragment fragment = new OtherProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String userId() {
        return getArguments().getString(ARG_USER_ID);
    }

    @Override
    protected Fragment createContent() {
        return OtherProfileContentFragment.createFor(KSUser.createWithoutData(KSUser.class, userId()));
    }

    @Override
    protected String contentTag() {
        return OtherProfileContentFragment.TAG;
    }

    @Override
    protected void loadUser() {
        ParseQuery.getQuery(KSUser.class).whereEqualTo("objectId", userId()).getFirstInBackground(new GetCallback<KSUser>() {
            @Override
            public void done(KSUser user, ParseException e) {
                if (e == null && isResumed()) {
                    showUser(user);
                }
            }
        });
    }
}
