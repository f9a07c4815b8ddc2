/*
 * Adapts the favorites list to FavoriteHolder cells and carries out what the cells ask for:
 * opening the details screen, starting the video player, or toggling the favorite flag through the
 * inherited favorite manager. Each action takes the holder's adapter position and reads the recipe
 * from the current items with getItem.
 */
package com.solrilia.kitchenstories.ui.social.favorite;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.RecipeWrapper;
import com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailActivity;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;

import java.util.List;

/**
 * Adapter over the favorite recipes. Holders call back with their adapter position, which indexes
 * the adapter's current items.
 */
public class MyFavoritesListAdapter extends BaseItemAdapter<RecipeWrapper, FavoriteHolder> {
    /**
     * Context used to launch the detail and video screens.
     */
    private final Activity mActivity;

    public MyFavoritesListAdapter(Activity activity, List<RecipeWrapper> modelList) {
        super(modelList);
        mActivity = activity;
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_recipe_grid_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        RecipeWrapper recipe = getItem(position);
        // Favorite state comes from the favorite manager on every bind rather than being stored
        // with the recipe. mOptionsForThumbnails and mFavoriteManager are inherited from
        // BaseItemAdapter.
        holder.bind(recipe, mOptionsForThumbnails, mFavoriteManager.isFavoriteRecipe(recipe));
    }

    public void showDetails(int adapterPosition) {
        RecipeDetailActivity.launchFromFavoritesScreen(mActivity, getItem(adapterPosition).getUid());
    }

    public void updateFavoriteStatus(int adapterPosition) {
        RecipeWrapper recipe = getItem(adapterPosition);
        // A recipe that is already a favorite is removed, and any other recipe is added.
        if (mFavoriteManager.isFavoriteRecipe(recipe)) {
            mFavoriteManager.removeFromFavorite(recipe);
        } else {
            mFavoriteManager.addToFavorite(recipe);
        }
    }

    public void fastPlay(int adapterPosition) {
        RecipeWrapper recipe = getItem(adapterPosition);
        // The holder shows fast play only for a non-empty video URL, so this normally receives a
        // real URL.
        VideoPlayerActivity.start(mActivity, recipe.getVideoUrl(), recipe.getUid());
    }
}
