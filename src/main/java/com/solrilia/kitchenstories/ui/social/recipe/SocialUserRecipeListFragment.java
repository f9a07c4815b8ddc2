/*
 * Lists the recipes a given user created, in the social grid. createFragment puts the user id into
 * the arguments, and onCreate turns it into a user object holding just that id. Each onResume sets
 * a fixed title and asks that user to load their recipes, handing over the default EventBus.
 * onLoaded keeps only the event for this user and passes its recipes to initGrid, and
 * createAdapter supplies a SocialRecipeListAdapter.
 */
package com.solrilia.kitchenstories.ui.social.recipe;

import android.os.Bundle;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UsersRecipesLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.social.BaseGridFragment;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeListAdapter;
import com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeListHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class SocialUserRecipeListFragment extends BaseGridFragment<KSRecipe, SocialRecipeListHolder> implements TrackEvent.TrackablePage {
    public static final String TAG = SocialUserRecipeListFragment.class.getSimpleName();
    private static final String ARG_USER_ID = "userId";
    private KSUser user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            // Without arguments there is no user id, so the fragment fails here instead of loading
            // nothing.
            throw new IllegalArgumentException("Should provide arguments. Try static constructor");
        }
        user = KSUser.createWithoutData(KSUser.class, arguments.getString(ARG_USER_ID));
    }

    @Override
    protected BaseItemAdapter<KSRecipe, SocialRecipeListHolder> createAdapter(List<KSRecipe> modules) {
        return new SocialRecipeListAdapter(modules, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is a fixed string resource, the same whichever user is shown.
        getActivity().setTitle(R.string.navigation_my_recipes);
        // Repeated on every resume, so the list is reloaded whenever the user comes back.
        user.loadUserGeneratedRecipes(EventBus.getDefault());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoaded(UsersRecipesLoadedEvent event) {
        // Every subscriber on the default bus receives each UsersRecipesLoadedEvent, so events for
        // other users are skipped.
        if (event.isFor(user)) {
            initGrid(event.recipes);
        }
    }

    /**
     * The only place the user id argument that onCreate requires is set; arguments survive when
     * the system re-creates the fragment.
     */
    public static SocialUserRecipeListFragment createFragment(String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        SocialUserRecipeListFragment fragment = new SocialUserRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "PAGE_SOCIAL_ALL_RECIPES";
    }
}
