/*
 * Title row showing the recipe title and, when there is a recipe uid and a positive servings
 * count, a servings line formatted through FractionHelper.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.util.FractionHelper;

public class ShoppingDetailTitleHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.text_title) TextView mTitle;
	@BindView(R.id.text_serving) TextView mServing;

	public ShoppingDetailTitleHolder(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(R.layout.list_item_shopping_header, parent, false));
		ButterKnife.bind(this, itemView);
	}

	public void bindHolder(UnifiedShoppingList shoppingList) {
		mTitle.setText(shoppingList.getRecipeTitle());

		final float servings = shoppingList.getServingsCount();
		// The servings line needs both a recipe uid and a positive count, so 0 servings or an
		// empty uid hides it. Because holders are recycled, both branches set visibility.
		if (TextUtils.isEmpty(shoppingList.getRecipeUid()) || servings <= 0.0f) {
			mServing.setVisibility(View.GONE);
		} else {
			mServing.setVisibility(View.VISIBLE);
			mServing.setText(mServing.getResources().getString(R.string.shopping_list_count_persons,
					FractionHelper.getStringRepresentation(servings)));
		}
	}
}
