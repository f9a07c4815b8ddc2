/*
 * Shows the recipe header: title, like icon and like count, and rating. The recipe is read from
 * the presenter at construction, and again on bind if it was still missing. Like and rating views
 * are updated only once a recipe is present, while the title is always set from the argument. Taps
 * toggle the like state, open rating or add the recipe to a collection through the presenter.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.rating.RatingWidget;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.NumberHelper;

class IntroHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.favorite_status_recipe_detail) ImageView mFavoriteStatus;
    @BindView(R.id.favorite_counter) TextView mFavoriteCounter;
    @BindView(R.id.rating) RatingWidget mRating;
    @BindView(R.id.details_intro_title) TextView mTitle;

    private final RecipeDetailContract.Presenter mPresenter;
    /**
     * May be null at construction; bind() retries so a recipe that arrives later is picked up, and
     * after that it is kept.
     */
    private Recipe mRecipe;

    public IntroHolder(LayoutInflater inflater, ViewGroup parent,
                       RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_intro, parent, false));
        mPresenter = presenter;
        mRecipe = mPresenter.getRecipe();
        ButterKnife.bind(this, itemView);
    }

    public void bind(String title) {
        if (mRecipe == null) {
            mRecipe = mPresenter.getRecipe();
        }

        // The title comes from the caller, so it shows even before the recipe is loaded.
        setTitle(title);
        setCounter();

        if (mRecipe != null) {
            renderFavoriteState();
            setRating();
        }

    }

    private void setCounter() {
        if (mRecipe != null) {
            mFavoriteStatus.setImageResource(
                    mPresenter.isFavorite() ? R.drawable.ic_li_like_selected : R.drawable.ic_li_like);
            printLikeCounter();
        }
    }

    private void setRating() {
        if (mRecipe != null) {
            // Rating value and rating count are passed together so the widget shows both from the
            // same recipe.
            mRating.setRating(FieldHelper.getPrimitive(mRecipe.rating),
                              FieldHelper.getPrimitive(mRecipe.rating_count));
        }
    }

    private void setTitle(String title) {
        mTitle.setText(title);
    }

    @OnClick public void openRating() {
        if (mPresenter != null) {
            mPresenter.rateRecipe("RECIPE_INTRO");
        }
    }

    @OnClick public void toggleFavoriteStatus() {
        // The icon and counter are redrawn only when toggleLikeStatus returns true; on false they
        // stay as they were. The count is read from mRecipe.like_count, so the number changes only
        // if that field was updated.
        if (mRecipe != null && mPresenter.toggleLikeStatus()) {
            renderFavoriteState();
            printLikeCounter();
        }
    }

    @OnClick public void addRecipeToCollection() {
        if (mRecipe != null) {
            // Sends the full recipe when the presenter holds a valid one, otherwise the
            // presenter's mini recipe.
            mPresenter.addRecipeToCollection(
                    mPresenter.hasValidRecipe() ? mPresenter.getRecipe() : mPresenter.getMiniRecipe());
        }
    }


    /*
     * helper methods
     */

    private void renderFavoriteState() {
        // The icon follows the presenter's like state, not a field of this holder.
        if (mPresenter.isFavorite()) {
            mFavoriteStatus.setImageResource(R.drawable.ic_li_like_selected);
        } else {
            mFavoriteStatus.setImageResource(R.drawable.ic_li_like);
        }
    }

    private void printLikeCounter() {
        if (mRecipe == null) {
            // With no recipe the counter is cleared rather than left showing an earlier number.
            mFavoriteCounter.setText("");
        } else {
            mFavoriteCounter.setText(NumberHelper.getCountDisplayNumber(mRecipe.like_count));
        }
    }


}
