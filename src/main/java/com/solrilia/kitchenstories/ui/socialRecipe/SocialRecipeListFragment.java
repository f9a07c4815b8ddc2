/*
 * Shows a grid of recipes in one of five modes chosen by the arguments bundle: finest recipes, one
 * cookbook, a user's recipes, a user's likes, or recipes by users someone follows. onCreate
 * requires that bundle, which the static factories fill. onResume subscribes to the default
 * EventBus and calls loadRecipes, which records the active mode in mRecipeListType, shows a
 * loading state and asks RecipeService to load. Results and failures come back as bus events, and
 * each handler acts only when the event matches the active mode and, where the event names one,
 * the same cookbook or user. The following-recipes mode is paged: a scroll listener requests the
 * next page near the end and is removed once the service reports the list complete.
 */
package com.solrilia.kitchenstories.ui.socialRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CachedRecipeCounterUpdatedEvent;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.FavoritesLoadedEvent;
import com.solrilia.kitchenstories.event.FinestStoriesLoadedEvent;
import com.solrilia.kitchenstories.event.FollowingUserRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeDeletedEvent;
import com.solrilia.kitchenstories.event.RecipeSavedEvent;
import com.solrilia.kitchenstories.event.TryAgainClickEvent;
import com.solrilia.kitchenstories.event.UserRecipesLoadedEvent;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.BaseGridFragment;
import com.solrilia.kitchenstories.ui.base.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialDataHolder;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialListViewHolder;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialRecipeListAdapter;
import com.parse.ParseObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SocialRecipeListFragment extends BaseGridFragment<SocialDataHolder, SocialListViewHolder> {
    public static final String TAG = SocialRecipeListFragment.class.getSimpleName();

    /**
     * Rows per page; onCreate multiplies this by the grid's column count, so 2 columns give 20
     * recipes per following-recipes request.
     */
    public static final int NUMBER_OF_LINES = 10;
    /**
     * A page request fires once the last fully visible item is within this many items of the end.
     */
    public static final int LOADING_NEXT_ELEMENTS_OFFSET = 4;
    @Inject
    public RecipeService mRecipeService;
    /**
     * Set by onActivityResult when the cookbook chooser returns without RESULT_OK, and cleared by
     * the next onResume, which then skips loadRecipes once.
     */
    private boolean mIgnoreNextDataReload = false;

    /**
     * Mode chosen by the last loadRecipes; every event handler compares against it. Until the
     * first load it holds 0, which equals TYPE_COOKBOOK_RECIPES.
     */
    private int mRecipeListType;
    /**
     * Set only in cookbook mode by loadRecipes; cookbook results and errors are matched against
     * it.
     */
    private String mCookbookId;
    private Bundle mArgs;
    private int mNumberOfElementsToLoad;

    /**
     * Non-null only after an onResume in following mode while the service still reports pages
     * missing.
     */
    private FollowingRecipesListScrollListener mScrollListener;
    /**
     * Page number passed to loadFollowingUserRecipes: seeded from the service's cached page count
     * in onResume, raised by one for each scroll-triggered page and reused by a try-again click.
     */
    private int mLastLoadedPageNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNumberOfElementsToLoad = getResources().getInteger(R.integer.numberGridColumns)*NUMBER_OF_LINES;
        mArgs = getArguments();
        // Arguments are mandatory because every later step reads mArgs; the static factories are
        // what set them.
        if (mArgs == null) {
            throw new IllegalArgumentException("Should contain arguments. Try static constructor");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Lets the fragment contribute to the options menu; the view itself comes from
        // BaseGridFragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseItemAdapter<SocialDataHolder, SocialListViewHolder> createAdapter(List<SocialDataHolder> items) {
        String text = "";
        // A missing type falls back to the finest list, the same default loadRecipes uses.
        int listType = mArgs.getInt(RECIPE_LIST_TYPE, TYPE_FINEST_RECIPES);
        if(mUserService.isCurrentUser(mArgs.getString(USER_ID))){
            switch (listType) {
                case TYPE_FINEST_RECIPES:
                    text = getString(R.string.finest_list_no_result);
                    break;
                case TYPE_USER_RECIPES:
                    text = getString(R.string.own_recipe_list_no_result);
                    break;
                case TYPE_USER_LIKES:
                    text = getString(R.string.own_like_list_no_result);
                    break;
                case TYPE_FOLLOWING_USER_RECIPES:
                    text = getString(R.string.following_recipes_list_no_result);
                    break;
            }
        }else if(!TextUtils.isEmpty(mArgs.getString(COOKBOOK_ID))){
            text = getString(R.string.cookbook_detail_list_no_result);
        } else {
            String userName = mArgs.getString(USER_NAME);
            switch (listType) {
                case TYPE_USER_RECIPES:
                    text = getString(R.string.user_recipe_list_no_result, userName);
                    break;
                case TYPE_USER_LIKES:
                    text = getString(R.string.user_like_list_no_result, userName);
                    break;
                case TYPE_COOKBOOK_RECIPES:
                    break;
                case TYPE_FINEST_RECIPES:
                    break;
            }
        }
        return new SocialRecipeListAdapter(items, getActivity(), text, listType);
    }

    @Override
    public void onPause() {
        // While unregistered, loads that finish are not delivered to this fragment; onResume
        // normally loads again anyway.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Registering before loading means results posted during the load reach the handlers.
        super.onResume();
        // The recipe service posts the loaded lists on the oldest screens' bus.
        de.greenrobot.event.EventBus.getDefault().register(this);
        // The cached page count only matters for following mode; the other modes ignore the page
        // argument.
        mLastLoadedPageNumber = mRecipeService.loadFollowingRecipesCachedPagesCount();
        // One reload is skipped after a cancelled cookbook choice, and the flag is reset so later
        // resumes load again.
        if (!mIgnoreNextDataReload)
            loadRecipes(mLastLoadedPageNumber);
        else
            mIgnoreNextDataReload = false;


        // The listener is attached only in following mode with pages still missing. Clearing
        // existing listeners first keeps repeated resumes from stacking several listeners that
        // would each request pages.
        if (mArgs.getInt(RECIPE_LIST_TYPE) == TYPE_FOLLOWING_USER_RECIPES) {
            if (!mRecipeService.isFollowingRecipesLoadedCompletely()) {

                mScrollListener = new FollowingRecipesListScrollListener();
                mGrid.clearOnScrollListeners();
                mGrid.addOnScrollListener(mScrollListener);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the cookbook chooser keeps the current grid on the next
        // onResume instead of reloading it.
        if (requestCode == ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK && resultCode != Activity.RESULT_OK) {
            mIgnoreNextDataReload = true;
        }
    }

    /**
     * Stores the mode from the arguments, puts the grid in its loading state, then starts the
     * matching RecipeService load; results arrive later through the bus handlers.
     * startwithPageNumber reaches only the following-recipes request, and a type outside the five
     * constants does nothing.
     */
    private void loadRecipes(int startwithPageNumber) {
        int type = mArgs.getInt(RECIPE_LIST_TYPE, TYPE_FINEST_RECIPES);
        switch (type) {
            case TYPE_FINEST_RECIPES:
                mRecipeListType = TYPE_FINEST_RECIPES;
                initGridWithLoadingIcon();
                mRecipeService.loadFinestRecipes();
                break;
            case TYPE_COOKBOOK_RECIPES:
                mRecipeListType = TYPE_COOKBOOK_RECIPES;
                mCookbookId = mArgs.getString(COOKBOOK_ID);
                initGridWithLoadingIcon();
                mRecipeService.loadRecipes(mCookbookId);
                break;
            case TYPE_USER_RECIPES:
                mRecipeListType = TYPE_USER_RECIPES;
                initGridWithLoadingIcon();
                mRecipeService.loadUserGeneratedRecipes(getUserFromArguments());
                break;
            case TYPE_USER_LIKES:
                mRecipeListType = TYPE_USER_LIKES;
                initGridWithLoadingIcon();
                mRecipeService.loadUserLikes(getUserFromArguments());
                break;
            case TYPE_FOLLOWING_USER_RECIPES:
                mRecipeListType = TYPE_FOLLOWING_USER_RECIPES;
                initGridWithLoadingIcon();
                mRecipeService.loadFollowingUserRecipes(getUserFromArguments(), mNumberOfElementsToLoad, startwithPageNumber);
                break;
        }
    }

    /**
     * Swaps the empty-list text once it is known whether the cookbook belongs to the current user;
     * the grid must already have an adapter when this is called.
     */
    public void setCookbookUserIsCurrent(boolean isCookbookByCurrentUser) {
        BaseItemAdapter adapter = (BaseItemAdapter) mGrid.getAdapter();
        adapter.setEmptyListText(getString(isCookbookByCurrentUser ? R.string.own_cookbook_detail_list_no_result : R.string.cookbook_detail_list_no_result));
    }

    /**
     * Builds a KSUser reference holding only the USER_ID argument as its object id, without
     * fetching it; each call makes a new object.
     */
    private KSUser getUserFromArguments() {
        return ParseObject.createWithoutData(KSUser.class, mArgs.getString(USER_ID, null));
    }

    @NonNull
    private ArrayList<SocialDataHolder> getSocialDataHolders(List<UnifiedRecipe> recipes) {
        // Wraps each recipe in a holder, keeping list order.
        ArrayList<SocialDataHolder> toAdd = new ArrayList<>();
        for (int i = 0; i < recipes.size(); i++) {
            toAdd.add(new SocialDataHolder(recipes.get(i)));
        }
        return toAdd;
    }

    @NonNull
    private ArrayList<SocialDataHolder> getSocialDataHolders(List<UnifiedRecipe> recipes, String cookbookId) {
        // Same as the overload above, but tags each holder with the cookbook id.
        ArrayList<SocialDataHolder> toAdd = new ArrayList<>();
        for (int i = 0; i < recipes.size(); i++) {
            toAdd.add(new SocialDataHolder(recipes.get(i), cookbookId));
        }
        return toAdd;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveCookbookRecipes(CookbookRecipesLoadedEvent event) {
        // Results for other cookbooks are ignored. The header holder is inserted at index 0 so it
        // becomes the first grid item, which updateCookbookHeaderText relies on.
        if (mRecipeListType == TYPE_COOKBOOK_RECIPES && event.isForCookbook(mCookbookId)) {
            List<UnifiedRecipe> recipes = event.mRecipes;
            ArrayList<SocialDataHolder> toAdd = getSocialDataHolders(recipes, mCookbookId);
            addCookbookHeader(toAdd, event.mCookbook);
            initGrid(toAdd, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecipeSaved(RecipeSavedEvent event) {
        // Only a save that changed the cover image forces a reload, and only in user-recipes mode;
        // the page 0 passed is not used by that mode.
        if (event.mCoverImageUpdated && mArgs.getInt(RECIPE_LIST_TYPE) == TYPE_USER_RECIPES) {
            loadRecipes(0);
        }
    }

    /**
     * Edits the header in place instead of rebuilding the grid. It looks only at the first
     * attached child, so when the header has scrolled off screen that child holds a recipe and
     * nothing changes.
     */
    public void updateCookbookHeaderText(String updatedText) {
        View childAt = mGrid.getChildAt(0);
        RecyclerView.ViewHolder childViewHolder = mGrid.getChildViewHolder(childAt);
        if (childViewHolder instanceof SocialRecipeListAdapter.CookbookHeaderHolder) {
            ((SocialRecipeListAdapter.CookbookHeaderHolder) childViewHolder).updateCookbookDescription(updatedText);
        }
    }

    public void addCookbookHeader(ArrayList<SocialDataHolder> toAdd, UnifiedCookbook cookbook) {
        toAdd.add(0, SocialDataHolder.createCookbookHeaderHolder(cookbook));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCachedCounterUpdatedEvent(CachedRecipeCounterUpdatedEvent event) {
        // The event may arrive before the grid or its adapter exists, hence both checks; the full
        // notify rebinds every visible item.
        if (mGrid != null) {
            if (mGrid.getAdapter() != null) {
                mGrid.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveFinestRecipes(FinestStoriesLoadedEvent event) {
        // Finest results name no owner, so the mode check alone decides.
        if (TYPE_FINEST_RECIPES == mRecipeListType) {
            List<UnifiedRecipe> recipes = event.mRecipes;
            ArrayList<SocialDataHolder> toAdd = getSocialDataHolders(recipes);
            initGrid(toAdd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveUserRecipes(UserRecipesLoadedEvent event) {
        // Results for a different user are ignored, the same as for likes below.
        if (TYPE_USER_RECIPES == mRecipeListType && event.isFor(getUserFromArguments())) {
            List<UnifiedRecipe> recipes = event.mRecipes;
            ArrayList<SocialDataHolder> toAdd = getSocialDataHolders(recipes);
            initGrid(toAdd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveLikeResults(FavoritesLoadedEvent event) {
        if (TYPE_USER_LIKES == mRecipeListType && event.isFor(getUserFromArguments())) {
            List<UnifiedRecipe> recipes = event.mRecipes;
            ArrayList<SocialDataHolder> toAdd = getSocialDataHolders(recipes);
            initGrid(toAdd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveFollowerRecipeResults(FollowingUserRecipesLoadedEvent event) {
        // Applies a page of followed users' recipes: with no adapter yet the grid is created,
        // otherwise the event decides whether items are appended or replaced, and the completeness
        // flag is handed to the adapter.
        if (TYPE_FOLLOWING_USER_RECIPES == mRecipeListType && event.isFor(getUserFromArguments())) {

            ArrayList<SocialDataHolder> toAdd = getSocialDataHolders(event.mRecipes);

            BaseItemAdapter adapter = (BaseItemAdapter) mGrid.getAdapter();
            if (adapter == null) {
                initGrid(toAdd, event.mIsLoadedCompletely);
            } else {
                if (event.mShouldAppend)
                    adapter.appendItems(toAdd, event.mIsLoadedCompletely);
                else
                    adapter.setItems(toAdd, event.mIsLoadedCompletely);
            }
        }
        // Runs outside the mode and user check, so every event of this kind updates the listener
        // state.
        updateScrollListener(event.mIsLoadedCompletely);
    }


    /**
     * A complete list removes the listener so no more pages are requested; otherwise the loading
     * guard is released so the next scroll near the end can ask for another page. With no listener
     * nothing happens.
     */
    private void updateScrollListener(boolean isLoadedCompletely) {
        if (mScrollListener != null) {
            if (isLoadedCompletely) {
                mGrid.removeOnScrollListener(mScrollListener);
            } else {
                mScrollListener.mIsLoading = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveError(CookbookRecipesLoadedEvent.FailedSocialRecipesLoadedEvent event) {
        if (mRecipeListType == TYPE_COOKBOOK_RECIPES && event.isForCookbook(mCookbookId)) {
            initGridWithErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveError(FinestStoriesLoadedEvent.FailedFinestStoriesLoadedEvent event) {
        if (TYPE_FINEST_RECIPES == mRecipeListType) {
            initGridWithErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveError(UserRecipesLoadedEvent.FailedUserRecipesLoadedEvent event) {
        if (TYPE_USER_RECIPES == mRecipeListType && event.isForUser(getUserFromArguments())) {
            initGridWithErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveError(FavoritesLoadedEvent.FailedFavoritesLoadedEvent event) {
        if (TYPE_USER_LIKES == mRecipeListType && event.isForUser(getUserFromArguments())) {
            initGridWithErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveError(FollowingUserRecipesLoadedEvent.FailedFollowingUserRecipesLoadedEvent event) {
        if (TYPE_FOLLOWING_USER_RECIPES == mRecipeListType && event.isForUser(getUserFromArguments())) {
            initGridWithErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTryAgainClick(TryAgainClickEvent event) {
        // The event carries a list type; only a fragment in that mode reloads, starting from the
        // last page number.
        if (event.mResponseId == mRecipeListType) {
            loadRecipes(mLastLoadedPageNumber);
        }
    }

    /**
     * Source-only marker limiting int values to the five TYPE constants below; it has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_COOKBOOK_RECIPES, TYPE_FINEST_RECIPES, TYPE_USER_RECIPES, TYPE_USER_LIKES, TYPE_FOLLOWING_USER_RECIPES})
    public @interface RecipeListType {
    }

    public static final int TYPE_COOKBOOK_RECIPES = 0;
    public static final int TYPE_FINEST_RECIPES = 1;
    public static final int TYPE_USER_RECIPES = 2;
    public static final int TYPE_USER_LIKES = 3;
    public static final int TYPE_FOLLOWING_USER_RECIPES = 4;

    /**
     * Argument keys are private, so outside code builds arguments only through the factories.
     */
    private static final String RECIPE_LIST_TYPE = "RECIPE_LIST_TYPE";
    private static final String COOKBOOK_ID = "COOKBOOK_ID";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_ID = "USER_ID";


    public static SocialRecipeListFragment createCookbookRecipesFragment(String cookbookId) {
        // Capacity 2 matches the two entries stored.
        Bundle args = new Bundle(2);
        args.putInt(RECIPE_LIST_TYPE, TYPE_COOKBOOK_RECIPES);
        args.putString(COOKBOOK_ID, cookbookId);
        SocialRecipeListFragment fragment = new SocialRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SocialRecipeListFragment createFinestRecipesFragment() {
        Bundle args = new Bundle();
        args.putInt(RECIPE_LIST_TYPE, TYPE_FINEST_RECIPES);
        SocialRecipeListFragment fragment = new SocialRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * USER_NAME feeds the empty-list text shown when the user is not the current one.
     */
    public static SocialRecipeListFragment createUserRecipesFragment(String userId, String userName) {
        Bundle args = new Bundle();
        args.putInt(RECIPE_LIST_TYPE, TYPE_USER_RECIPES);
        args.putString(USER_ID, userId);
        args.putString(USER_NAME, userName);
        SocialRecipeListFragment fragment = new SocialRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SocialRecipeListFragment createUserLikesFragment(String userId, String userName) {
        Bundle args = new Bundle();
        args.putInt(RECIPE_LIST_TYPE, TYPE_USER_LIKES);
        args.putString(USER_ID, userId);
        args.putString(USER_NAME, userName);
        SocialRecipeListFragment fragment = new SocialRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No USER_NAME is stored; following mode has empty-list text only for the current user.
     */
    public static SocialRecipeListFragment createUserFollowerRecipesFragment(String userId) {
        Bundle args = new Bundle();
        args.putInt(RECIPE_LIST_TYPE, TYPE_FOLLOWING_USER_RECIPES);
        args.putString(USER_ID, userId);
        SocialRecipeListFragment fragment = new SocialRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Declared without a thread mode, so it runs on the posting thread. Removes the deleted recipe
     * and switches the adapter to its empty state when no items remain; the adapter must be a
     * SocialRecipeListAdapter.
     */
    @Subscribe
    public void onRecipeDeletedEvent(RecipeDeletedEvent event) {
        ((SocialRecipeListAdapter) mGrid.getAdapter()).removeItem(event.mRecipe);
        if (mGrid.getAdapter().getItemCount() == 0) {
            ((SocialRecipeListAdapter) mGrid.getAdapter()).setEmptyList();
        }
    }

    /**
     * On each scroll state change, requests the next following-recipes page when the end is near;
     * mIsLoading blocks further requests until updateScrollListener handles the result.
     */
    private class FollowingRecipesListScrollListener extends RecyclerView.OnScrollListener {
        int mTotalItemCount;
        int lastVisibleItemIndex;
        boolean mIsLoading = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager layoutManager = mGrid.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                mTotalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItemIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                mTotalItemCount = staggeredGridLayoutManager.getItemCount();
                // For a staggered grid only the first span's last fully visible position is used.
                lastVisibleItemIndex = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[0];
            }
            // load the next page once the user scrolls near the end of the list
            if (!mIsLoading && mTotalItemCount > LOADING_NEXT_ELEMENTS_OFFSET) {
                // With 20 items the load starts once position 16 or later is fully visible; lists
                // of 4 or fewer items never trigger it.
                if (lastVisibleItemIndex >= mTotalItemCount - LOADING_NEXT_ELEMENTS_OFFSET) {
                    mIsLoading = true;
                    // The counter is raised before the request, so a try-again click retries that
                    // same page.
                    mLastLoadedPageNumber++;
                    loadRecipes(mLastLoadedPageNumber);
                }
            }
        }

    }
}
