/*
 * Shows the closing row of the recipe detail list: an image sized to the presenter's footer
 * height, plus buttons that send rating and comment requests to the presenter.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

class BonAppetitHolder extends RecyclerView.ViewHolder {

    private final RecipeDetailContract.Presenter mPresenter;

    @BindView(R.id.image) KSImageView mParallaxImage = null;

    public BonAppetitHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_bon_appetit, parent, false));
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
    }

    public void bind(String image) {
        // The row and the image both get the footer height, so the image fills the row; setting
        // the params again makes each view apply the change.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = mPresenter.getFooterImageHeight();
        itemView.setLayoutParams(layoutParams);

        // The cast expects the image to sit in a RelativeLayout; any other parent type would throw
        // ClassCastException.
        RelativeLayout.LayoutParams relativeParams = ((RelativeLayout.LayoutParams) mParallaxImage.getLayoutParams());
        relativeParams.height = mPresenter.getFooterImageHeight();
        mParallaxImage.setLayoutParams(relativeParams);

        mParallaxImage.loadUrl(image, true);
    }

    @OnClick(R.id.button_rate_recipe)
    public void rateRecipe() {
        // Passes a fixed label for this row along with the rating request.
        mPresenter.rateRecipe("RECIPE_BON_APPETITE");
    }

    @OnClick(R.id.button_comment_recipe)
    public void commentRecipe() {
        mPresenter.showComments();
    }
}
