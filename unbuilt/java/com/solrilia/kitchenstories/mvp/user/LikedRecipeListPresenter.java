/*
 * Presenter for the liked recipes list. It draws its data from mUserContentService. On resume it
 * uses the cached likes or starts a load, and paging and loading state are delegated to the
 * service. Recipe list events arrive on the main thread and are filtered to the liked list type.
 * Unliking removes the item from the shown list and remembers it with its position. undoUnlike
 * saves the like again at that position and reloads the list from the service.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.event.RecipeListChangedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListPresenter;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikedRecipeListPresenter extends BaseFeedItemListPresenter<LikedRecipeListContract.ViewMethods> implements LikedRecipeListContract.PresenterMethods<LikedRecipeListContract.ViewMethods> {

    private MiniRecipe mLastUnlikedRecipe;
    private int mLastUnlikedRecipeIndex;

    @Override
    public void onResume() {
        // A null result means likes were never loaded, so a load is started. A non-null list, even
        // an empty one, is shown directly.
        List<Recipe> likedRecipes = mUserContentService.getLikes();
        if (likedRecipes != null) {
            setItems(likedRecipes);
        } else {
            loadFirstPage();
        }
    }

    @Override
    public void loadFirstPage() {
        if (getView() != null) {
            // The loading state is shown even while a load is already running. Only a second load
            // request is avoided.
            getView().showLoadingState();
        }
        if (!isLoadingData()) {
            mUserContentService.loadLikes();
        }
    }

    @Override
    public void loadNextPage() {
        mUserContentService.loadMoreLikes();
    }


    @Override
    public boolean isLoadingData() {
        return mUserContentService.isLoadingLikes();
    }

    @Override
    public boolean isMoreDataAvailable() {
        return mUserContentService.hasMoreLikes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipesLoaded(RecipeListChangedEvent listChangedEvent) {
        if (shouldHandleEvent(listChangedEvent.mListType)) {
            // Events for other list types are ignored, so loads of other lists don't replace this
            // one.
            setItems(listChangedEvent.mRecipes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipesLoadedError(RecipeListChangedEvent.RecipeListChangedErrorEvent listChangedErrorEvent) {
        if (shouldHandleEvent(listChangedErrorEvent.mListType) && getView() != null) {
            getView().showErrorState(listChangedErrorEvent);
        }
    }

    // list type 1 is the liked recipes list
    public boolean shouldHandleEvent(int listType) {
        return listType == 1;
    }

    @Override
    public int toggleFavoriteStatus(MiniRecipe recipe) {
        // Linear search by id, run before the base toggle. For items with ids [a, b, c] and a
        // recipe with id b, the index ends at 1. When no item matches, the index ends equal to the
        // list size.
        int indexOfRecipeToRemove = 0;
        List<? extends BaseFeedItem> feedItemList = getItems();
        while (indexOfRecipeToRemove < feedItemList.size() && !FieldHelper.equals(feedItemList.get(indexOfRecipeToRemove).id, recipe.id)) {
            indexOfRecipeToRemove++;
        }

        int statusFavorite = super.toggleFavoriteStatus(recipe);
        // Status 0 is the case handled as a removed like. Only the most recent unlike is kept, so
        // a second unlike overwrites the first before it can be undone.
        if (statusFavorite == 0) {
            mLastUnlikedRecipe = recipe;
            mLastUnlikedRecipeIndex = indexOfRecipeToRemove;
            // Removes the item from the list returned by getItems, so the adapter's next refresh
            // in showLikeRemoved reflects it.
            feedItemList.remove(indexOfRecipeToRemove);
            getView().showLikeRemoved();
            if (FieldHelper.isEmpty(feedItemList)) {
                getView().showEmptyState();
            }
        }
        return statusFavorite;
    }

    public void undoUnlike() {
        // With nothing pending this does nothing. Clearing the fields below makes a second undo
        // tap a no-op.
        if (mLastUnlikedRecipe != null) {
            TrackEvent.event("BUTTON_UNDO_UNLIKE_RECIPE")
                    .addRecipe(mLastUnlikedRecipe)
                    .add("OPEN_FROM", "SNACKBAR")
                    .post();
            // The like is saved back at its old index so the recipe returns to the same place. The
            // list is then replaced with the service's likes instead of reinserting the item
            // locally.
            mUserContentService.saveLike(mLastUnlikedRecipe, mLastUnlikedRecipeIndex);
            mLastUnlikedRecipe = null;
            mLastUnlikedRecipeIndex = 0;
            setItems(mUserContentService.getLikes());
            if (getView() != null) {
                getView().showItems();
            }
        }
    }
}
