/*
 * Holds one cell of the recipe grid. bind fills the title, image, favorite icon, package label and
 * video button from a Recipe, and the holder itself handles clicks on the whole cell, the favorite
 * icon and the video button. The bound Recipe is kept as the item view's tag and the favorite
 * icon's drawable id as that icon's tag, and onClick reads both, so bind must run before any
 * click. Favorite toggles go through FavoriteManager and are tracked, while other clicks go to the
 * RecipeClickCallback.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.widget.DynamicHeightImageView;
import com.solrilia.kitchenstories.ui.widget.UnbindableViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import timber.log.Timber;

/**
 * ViewHolder for recipe grid items.
 */
class RecipeListItemHolder extends UnbindableViewHolder implements View.OnClickListener {

    @Bind(R.id.row_layout_recipe_title)
    TextView title;
    @Bind(R.id.row_layout_imgView)
    DynamicHeightImageView image;
    @Bind(R.id.row_layout_fav_btn)
    ImageView favoriteImage;
    @Bind(R.id.row_layout_recipe_package)
    TextView recipePackage;
    @Bind(R.id.row_layout_fastplay)
    ImageView fastPlay;
    private final RecipeClickCallback mCallback;
    private final FavoriteManager mFavoriteManager;

    public RecipeListItemHolder(View itemView, RecipeClickCallback callback, FavoriteManager favoriteManager) {
        super(itemView);
        mCallback = callback;
        mFavoriteManager = favoriteManager;
        // Views must be bound before listeners are attached, since the annotated fields are null
        // until then.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        favoriteImage.setOnClickListener(this);
        fastPlay.setOnClickListener(this);
    }

    /**
     * Maps the image height ratio to the orientation label passed to the image loader, e.g. 0.75
     * gives landscape, 1.5 gives portrait and exactly 1.0 gives quad.
     */
    private String getItemOrientationByHeightRatio(double heightRatio) {
        String orientation;
        if (heightRatio < 1) {
            //landscape picture
            orientation = "landscape";
        } else if (heightRatio > 1) {
            // portrait picture
            orientation = "portrait";
        } else {
            orientation = "quad";
        }
        return orientation;
    }

    public void bind(DisplayImageOptions imageOptions, Recipe recipe, String recipePackageName, double heightRatio) {
        itemView.setTag(recipe);
        image.setHeightRatio(heightRatio);
        title.setText(recipe.getTitle());
        int favoriteImageId;
        if (recipe.isFavorite()) {
            favoriteImageId = R.drawable.ic_like_selected;
        }else {
            favoriteImageId = R.drawable.ic_like;
        }

        bindFavoriteImage(favoriteImage, favoriteImageId);
        recipePackage.setText(recipePackageName);

        // The orientation uses the ratio read back from the image view after it was set above.
        ImageLoaderWrapper.smartLoadIfUrlChanged(recipe.getRecipeImage(), imageOptions, image, "small", getItemOrientationByHeightRatio(image.getHeightRatio()));

        if (TextUtils.isEmpty(recipe.getVideoLink())) {
            fastPlay.setVisibility(View.GONE);
        } else {
            fastPlay.setVisibility(View.VISIBLE);
        }
    }

    private void bindFavoriteImage(ImageView favoriteImage, int favoriteImageId) {
        favoriteImage.setImageResource(favoriteImageId);
        // The tag records which icon is showing, so onClick toggles from the displayed state
        // without asking the recipe.
        favoriteImage.setTag(favoriteImageId);
    }

    @Override
    public void onClick(View v) {
        Recipe recipe = (Recipe) itemView.getTag();
        if (v.getId() == R.id.row_layout_fav_btn) {
            ImageView image = (ImageView) v;
            Integer id = (Integer) image.getTag();
            int nextImageId;
            String action;
            // Toggle example: a tag of ic_like means not favorite, so the recipe is added, the
            // icon switches to ic_like_selected and the event carries ADD_FAVORITE. Any other tag
            // removes the recipe instead.
            if(R.drawable.ic_like == id) {
                mFavoriteManager.addToFavorite(recipe);
                nextImageId = R.drawable.ic_like_selected;
                action = "ADD_FAVORITE";
            } else {
                mFavoriteManager.removeFromFavorite(recipe);
                nextImageId = R.drawable.ic_like;
                action = "REMOVE_FAVORITE";
            }
            TrackEvent.event("BUTTON_FAVORITE")
                    .add("RECIPE", recipe.getUid())
                    .add("ACTION", action)
                    .post();
            bindFavoriteImage(image, nextImageId);
        }
        else if (v.getId() == R.id.row_layout_fastplay) {
            String videoUrl = recipe.getVideoLink();
            // bind hides the button for empty links, but the link is checked again here and such a
            // click is only logged.
            if (TextUtils.isEmpty(videoUrl)) {
                Timber.w("Url was empty, skipping click event");
            } else {
                mCallback.showVideo(videoUrl, recipe.getUid());
            }
        }
        else {
            // Any click not on the two buttons, i.e. on the cell itself, opens the recipe details
            // by uid.
            mCallback.provideDetails(recipe.getUid());
        }
    }
}
