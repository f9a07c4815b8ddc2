/*
 * One row of the recipe detail list that shows a bottom image at a given height, with rate and
 * comment buttons. bind sizes both the row and the image to the header height before loading the
 * URL, and the two buttons forward to the presenter with fixed tag strings.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

class BottomImageHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.bottom_parallax_image) KSImageView mParallaxImage;
	private final RecipeDetailContract.PresenterMethods mPresenter;

	public BottomImageHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.PresenterMethods presenter) {
		super(inflater.inflate(R.layout.details_holder_bottom_image, parent, false));

		ButterKnife.bind(this, itemView);
		mPresenter = presenter;
	}

	/**
	 * Sets the height on both the row's RecyclerView params and the image's RelativeLayout params
	 * so the image fills the row exactly. The casts require the holder to sit in a RecyclerView
	 * and the image in a RelativeLayout. Setting them on every bind overwrites whatever height a
	 * recycled holder kept from its last bind.
	 */
	public void bind(String bottomImageUrl, int headerHeightPx) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
		layoutParams.height = headerHeightPx;
		itemView.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams fillParentParams = (RelativeLayout.LayoutParams) mParallaxImage.getLayoutParams();
		fillParentParams.height = headerHeightPx;
		mParallaxImage.setLayoutParams(fillParentParams);

		mParallaxImage.loadUrl(bottomImageUrl, true);
	}

	/**
	 * Each handler passes its own fixed tag, so the presenter can tell which button on this row
	 * started the action.
	 */
	@OnClick(R.id.button_rate_recipe) public void rateRecipe() {
		mPresenter.rateRecipe("RECIPE_BON_APPETITE");
	}

	@OnClick(R.id.button_comment_recipe) public void commentRecipe() {
		mPresenter.showComments("BOTTOM_IMAGE");
	}
}
