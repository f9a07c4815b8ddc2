/*
 * Holds the views of one recipe card in the grid and fills them from a UnifiedRecipe in bind. The
 * bound recipe is stored as the item view's tag, and all three click handlers read it back from
 * there, so bind must run before a click can be handled. Taps on the card or the fast-play icon go
 * to the RecipeClickCallback, while favourite and collection taps and the favourite state are
 * delegated to the owning RecipeListAdapter.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.widget.DynamicHeightImageView;
import com.solrilia.kitchenstories.util.NumberHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import timber.log.Timber;

class RecipeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @Bind(R.id.row_layout_recipe_title)
    TextView title;
    @Bind(R.id.row_layout_imgView)
    DynamicHeightImageView image;

    @Bind(R.id.row_layout_recipe_package)
    TextView recipePackage;

    @Bind(R.id.row_layout_fastplay)
    ImageView fastPlay;

    // recipe footer
    @Bind(R.id.recipe_favorite_number)
    TextView mFavoriteNumber;

    @Bind(R.id.recipe_cookbook_number)
    TextView mCookbookNumber;

    @Bind(R.id.recipe_favorite_status)
    ImageView mFavBtn;

    private final RecipeClickCallback mCallback;
    private final RecipeListAdapter mAdapter;

    public RecipeListViewHolder(View itemView, RecipeClickCallback callback, RecipeListAdapter adapter) {
        super(itemView);
        this.mCallback = callback;
        this.mAdapter = adapter;

        ButterKnife.bind(this, itemView);
        // Card and fast-play clicks both go to onClick, which tells them apart by view id.
        itemView.setOnClickListener(this);
        fastPlay.setOnClickListener(this);
    }

    // Images may be wide, tall or square, so the orientation is derived from the height ratio
    private String getItemOrientationByHeightRatio(double heightRatio){
        String orientation;
        // Example: a ratio of 0.75 gives landscape, 1.5 gives portrait, and exactly 1.0 gives
        // quad.
        if(heightRatio < 1){
            orientation = "landscape";
        }
        else if(heightRatio > 1){
            orientation = "portrait";
        }
        else{
            orientation = "quad";
        }

        return orientation;
    }

    public void bind(DisplayImageOptions options, UnifiedRecipe recipe, String pack, double heightRatio){
        // Holders are recycled for other recipes, so the tag must be replaced on every bind.
        itemView.setTag(recipe);
        image.setHeightRatio(heightRatio);
        title.setText(recipe.getTitle());
        recipePackage.setText(pack);

        // The orientation comes from the ratio set on the image just above.
        ImageLoaderWrapper.smartLoadIfUrlChanged(recipe.getRecipeImage(), options, image, "small", getItemOrientationByHeightRatio(image.getHeightRatio()));

        // TextUtils.isEmpty treats both null and empty links as missing and hides the icon;
        // onClick repeats the same check before it calls showVideo.
        if(TextUtils.isEmpty(recipe.getVideoLink())) {
            fastPlay.setVisibility(View.GONE);
        }else{
            fastPlay.setVisibility(View.VISIBLE);
        }

        setFooterData(recipe);
    }

    private void setFooterData(UnifiedRecipe recipe) {
        mFavoriteNumber.setText(NumberHelper.getCountDisplayNumber(recipe.getLikeCount()));
        mCookbookNumber.setText(NumberHelper.getCountDisplayNumber(recipe.getCookbookCount()));

        // The favourite state is read from the adapter rather than from the recipe, so it shows
        // the adapter's state at the time of the bind.
        if(mAdapter.isUserFavoriteRecipe(recipe.getUid())) {
            mFavBtn.setImageResource(R.drawable.ic_li_like_selected);
        }else{
            mFavBtn.setImageResource(R.drawable.ic_li_like);
        }
    }

    @Override
    public void onClick(View v) {
        UnifiedRecipe recipe = (UnifiedRecipe) itemView.getTag();

        // Any click that does not come from fast-play, that is the card itself, opens the recipe
        // details by uid.
        if (v.getId() == R.id.row_layout_fastplay) {
            String recipeVideo = recipe.getVideoLink();
            if (TextUtils.isEmpty(recipeVideo)) {
                Timber.w("Url was empty, skipping click event");
            }
            else {
                mCallback.showVideo(recipeVideo, recipe.getUid());
            }
        }
        else {
            mCallback.provideDetails(recipe.getUid());
        }
    }

    @OnClick(R.id.recipe_favorite)
    public void toggleFavoriteStatus() {
        mAdapter.toggleFavoriteStatus((UnifiedRecipe) itemView.getTag());
    }

    @OnClick(R.id.recipe_add_to_collection)
    public void addRecipeToCollection() {
        mAdapter.addRecipeToCollection((UnifiedRecipe) itemView.getTag());
    }
}
