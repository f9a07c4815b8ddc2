/*
 * Lists the recipes of one cookbook in the social grid. createFragment passes in the cookbook id
 * and title as arguments, and onCreate turns the id into a cookbook object without data. Each
 * onResume sets the title and requests that cookbook's recipes, passing the default EventBus.
 * onReceiveResults keeps only events for this cookbook, fills the grid and rebuilds the options
 * menu. Only the owner sees that menu, which leads to editing the cookbook or adding a recipe.
 * Results from the edit screen either update the title or leave the screen.
 */
package com.solrilia.kitchenstories.ui.social.recipe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditTitleActivity;
import com.solrilia.kitchenstories.ui.social.BaseGridFragment;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeListAdapter;
import com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeListHolder;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class SocialRecipeListFragment extends BaseGridFragment<KSRecipe, SocialRecipeListHolder> implements TrackEvent.TrackablePage {
    public static final String TAG = SocialRecipeListFragment.class.getSimpleName();
    /**
     * Argument keys shared by createFragment and onCreate.
     */
    private static final String ARG_COOKBOOK_ID = "cookbookId";
    private static final String ARG_COOKBOOK_TITLE = "cookbookTitle";
    private KSCookbook mCookbook;
    /**
     * Title shown in the action bar. It is replaced when the edit screen reports a new title, so
     * the next onResume keeps the new one.
     */
    private String cookbookTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            // Fails at once rather than running without a cookbook id; createFragment always sets
            // the arguments.
            throw new IllegalArgumentException("Should contain arguments. Try static constructor");
        }
        String cookbookId = arguments.getString(ARG_COOKBOOK_ID);
        cookbookTitle = arguments.getString(ARG_COOKBOOK_TITLE);
        // The object starts with only the id, which is why the menu checks isDataAvailable before
        // reading the owner.
        mCookbook = KSCookbook.createWithoutData(KSCookbook.class, cookbookId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requests onCreateOptionsMenu calls so the owner's menu can appear.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(cookbookTitle);
        // Runs on each resume, so the list is requested again every time the user returns.
        mCookbook.getRecipes(EventBus.getDefault());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // All three conditions must hold, and the order matters: getOwner is read only once data
        // is available. Before the data arrives, or for another user's cookbook, no menu is added.
        if (mCookbook != null && mCookbook.isDataAvailable() && mCookbook.getOwner().isCurrent()) {
            inflater.inflate(R.menu.menu_cookbook_recipes, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true; only the default case, an item this fragment does not know, returns false
        // so the activity or other fragments can handle it.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.action_edit_cookbook:
                // On tablets the dispatcher shows the edit form as a dialog; on phones
                // CookbookEditFragment.launchEditCookbook is called with this fragment.
                if (ConfigurationUtils.isTablet(getActivity())) {
                    mDispatcher.showEditCookbookFragmentDialog(mCookbook, this);
                } else {
                    CookbookEditFragment.launchEditCookbook(this, mCookbook);
                }
                break;
            case R.id.action_add_social_recipe:
                // a new recipe, from the cookbook's option item: the recipe editor's first step
                RecipeEditTitleActivity.startForCreate(getActivity(), "", false, RecipeEditTitleActivity.COOKBOOK_OPTIONITEM);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 1: cookbook edit; result 2: title changed, result 3: cookbook removed
        if (requestCode == 1) {
            if (resultCode == 2) {
                // Storing the new title keeps it through the setTitle call in onResume.
                cookbookTitle = data.getStringExtra("COOKBOOK_TITLE");
                getActivity().setTitle(cookbookTitle);
            } else if (resultCode == 3) {
                // The cookbook is gone, so the screen goes back instead of showing its list.
                getActivity().onBackPressed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveResults(CookbookRecipesLoadedEvent event) {
        // Every subscriber on the default bus receives each CookbookRecipesLoadedEvent, so events
        // for other cookbooks are skipped.
        if (event.isForCookbook(mCookbook)) {
            initGrid(event.recipes);
            getActivity().supportInvalidateOptionsMenu(); // the cookbook is loaded: its owner gets the menu
        }
    }

    @Override
    protected BaseItemAdapter<KSRecipe, SocialRecipeListHolder> createAdapter(List<KSRecipe> modules) {
        return new SocialRecipeListAdapter(modules, getActivity());
    }

    /**
     * The factory to use, since onCreate throws without these arguments. Arguments, unlike plain
     * fields, survive when the system re-creates the fragment.
     */
    public static SocialRecipeListFragment createFragment(String cookbookId, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_COOKBOOK_ID, cookbookId);
        args.putString(ARG_COOKBOOK_TITLE, title);
        SocialRecipeListFragment fragment = new SocialRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        // Page name this screen reports for tracking.
        return "PAGE_SOCIAL_COOKBOOK_RECIPES";
    }
}
