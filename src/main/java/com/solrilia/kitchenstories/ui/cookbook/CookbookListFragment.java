/*
 * Loads one user's cookbooks through RecipeService and shows them in a BaseGridFragment grid, one
 * SocialDataHolder per cookbook. Each resume shows the loading state and asks for the list again.
 * The answer comes back on the bus as a loaded or a failed event. Either is accepted only when it
 * is for the user named in the arguments. A try-again click that carries this list's response id
 * repeats the request.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.os.Bundle;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TryAgainClickEvent;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.BaseGridFragment;
import com.solrilia.kitchenstories.ui.base.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialDataHolder;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialListViewHolder;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialRecipeListAdapter;
import com.parse.ParseObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The cookbooks of a cook (lost; written from its callers and its bus index entry): the profile's cookbook page, a
 * grid of the cook's cookbooks as the social lists show them.
 */
public class CookbookListFragment extends BaseGridFragment<SocialDataHolder, SocialListViewHolder> {
    /** The list's answer id for a retry (the recipe lists use their list types, 0 to 4). */
    private static final int COOKBOOK_LIST = 5;
    /**
     * Argument keys written by createCookBookListFragment; getUser reads USER_ID back.
     */
    private static final String USER_ID = "USER_ID";
    private static final String USER_NAME = "USER_NAME";

    @Inject
    public RecipeService mRecipeService;

    public static CookbookListFragment createCookBookListFragment(String userId, String userName) {
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        args.putString(USER_NAME, userName);
        CookbookListFragment fragment = new CookbookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseItemAdapter<SocialDataHolder, SocialListViewHolder> createAdapter(List<SocialDataHolder> items) {
        // The adapter gets COOKBOOK_LIST as its response id, so a retry click from this grid comes
        // back to onTryAgainClick carrying 5. It also gets the empty-state text.
        return new SocialRecipeListAdapter(items, getActivity(), getString(R.string.profile_cookbooks_empty_state), COOKBOOK_LIST);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page always refetches the list.
        loadCookbooks();
    }

    private void loadCookbooks() {
        initGridWithLoadingIcon();
        mRecipeService.loadCookbooksOfUser(getUser());
    }

    private KSUser getUser() {
        // Builds a Parse pointer that holds only the id, without fetching it; each call returns a
        // new instance.
        return ParseObject.createWithoutData(KSUser.class, getArguments().getString(USER_ID));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCookbooksOfUserLoaded(UsersCookbooksLoadedEvent event) {
        // Loads for other users arrive on the same bus and are ignored here.
        if (event.isForUser(getUser())) {
            List<SocialDataHolder> cookbooks = new ArrayList<>();
            for (UnifiedCookbook cookbook : event.cookbookList) {
                cookbooks.add(new SocialDataHolder(cookbook));
            }
            // An empty result still goes through initGrid, and the adapter holds the empty-state
            // text for that case.
            initGrid(cookbooks);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveError(UsersCookbooksLoadedEvent.FailedUserCookbooksLoadedEvent event) {
        if (event.isForUser(getUser())) {
            // A failure for this user replaces the grid with the error state, where the retry
            // click leads back to loadCookbooks.
            initGridWithErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTryAgainClick(TryAgainClickEvent event) {
        // Other lists post the same click event with their own ids; only 5 reloads this one.
        if (event.mResponseId == COOKBOOK_LIST) {
            loadCookbooks();
        }
    }
}
