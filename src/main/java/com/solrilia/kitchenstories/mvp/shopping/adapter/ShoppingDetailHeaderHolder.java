/*
 * Header row showing up to three images of the list's recipes. bind decides for each image whether
 * to show it, and a tap on the header asks the presenter to open the recipe.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class ShoppingDetailHeaderHolder extends RecyclerView.ViewHolder {

	private final ShoppingContract.Presenter mPresenter;

	@BindView(R.id.parallax_header_image_1) KSImageView mImage1;
	@BindView(R.id.parallax_header_image_2) KSImageView mImage2;
	@BindView(R.id.parallax_header_image_3) KSImageView mImage3;

	public ShoppingDetailHeaderHolder(LayoutInflater inflater, ViewGroup parent,
									  ShoppingContract.Presenter presenter) {
		super(inflater.inflate(R.layout.parallax_recycler_three_image_header, parent, false));
		mPresenter = presenter;
		ButterKnife.bind(this, itemView);
	}

	public void bind(UnifiedShoppingList shoppingList) {
		// The first image depends only on its URL being non-null, while the second and third also
		// need enough URLs. For example, a count of 2 shows images one and two and hides the
		// third.
		final int imageUrlCount = shoppingList.getImageUrlCount();

		loadImage(mImage1, shoppingList.getImageUrl(0), true);
		loadImage(mImage2, shoppingList.getImageUrl(1), imageUrlCount > 1);
		loadImage(mImage3, shoppingList.getImageUrl(2), imageUrlCount > 2);
	}

	private void loadImage(KSImageView headerImage, String imageUrl, boolean visible) {
		// Holders are recycled, so an image shown for an earlier list must be hidden explicitly
		// here rather than left as it was.
		if (visible && imageUrl != null) {
			headerImage.setVisibility(View.VISIBLE);
			headerImage.loadUrl(imageUrl);
		} else {
			headerImage.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.shopping_parallax_header)
	public void onClickItemView(View v) {
		mPresenter.showRecipe();
	}
}
