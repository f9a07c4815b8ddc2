/*
 * Lays out a shopping list as rows: position 0 header, position 1 title, then one row per
 * ingredient, then a delete button, or a single empty-state row when there are no ingredients. All
 * three methods read the list from the presenter each time, so they follow whatever list it
 * currently caches. While none is cached, only the header and title exist, and they stay unbound.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingContract;

public class ShoppingDetailsAdapter extends RecyclerView.Adapter {

	private final ShoppingContract.Presenter mPresenter;

	public ShoppingDetailsAdapter(ShoppingContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

		// View types 0 to 3 map to fixed holders; 4 and any other value give the empty-state
		// holder.
		if (viewType == 0) {
			return new ShoppingDetailHeaderHolder(layoutInflater, parent, mPresenter);
		} else if (viewType == 1) {
			return new ShoppingDetailTitleHolder(layoutInflater, parent);
		} else if (viewType == 3) {
			return new ShoppingDetailIngredientHolder(layoutInflater, parent, mPresenter);
		} else if (viewType == 2) {
			return new ShoppingDetailDeleteHolder(layoutInflater, parent);
		} else {
			return new ShoppingDetailEmptyHolder(layoutInflater, parent);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final UnifiedShoppingList shoppingList = mPresenter.getShoppingList();
		if (shoppingList == null) {
			// header and title stay empty until a list is loaded
			return;
		}

		// Delete and empty-state holders fall through without binding since they show no list
		// data; ingredient rows use position minus 2 as their index.
		if (holder instanceof ShoppingDetailTitleHolder) {
			((ShoppingDetailTitleHolder) holder).bindHolder(shoppingList);
		} else if (holder instanceof ShoppingDetailHeaderHolder) {
			((ShoppingDetailHeaderHolder) holder).bind(shoppingList);
		} else if (holder instanceof ShoppingDetailIngredientHolder) {
			((ShoppingDetailIngredientHolder) holder).bindHolder(shoppingList.getIngredients().get(position - 2));
		}
	}

	@Override
	public int getItemViewType(int position) {
		final UnifiedShoppingList shoppingList = mPresenter.getShoppingList();

		// While no list is cached, getItemCount returns 2, so only positions 0 and 1 are asked for
		// and the null list is never dereferenced.
		if (position == 0) {
			// header
			return 0;
		} else if (position == 1) {
			// title
			return 1;
		} else if (shoppingList.getIngredients().isEmpty()) {
			// without ingredients a single empty state item is shown
			return 4;
		} else if (position < shoppingList.getIngredients().size() + 2) {
			// ingredient
			return 3;
		} else {
			// delete button
			return 2;
		}
	}

	@Override
	public int getItemCount() {
		final UnifiedShoppingList shoppingList = mPresenter.getShoppingList();
		if (shoppingList == null) {
			// header and title only
			return 2;
		}

		final int numIngredients = 2
						/* header and title */
						+ (shoppingList.getIngredients() == null ? 0 : shoppingList.getIngredients().size())
						/* ingredients */;

		// Example: 3 ingredients give 5. With a recipe uid a delete row makes 6, and without one
		// the count stays 5. With 0 ingredients one slot is always added, and getItemViewType
		// fills it with the empty-state row.
		if (TextUtils.isEmpty(shoppingList.getRecipeUid()) && numIngredients != 2) {
			// no delete button for lists without a recipe uid
			return numIngredients;
		} else {
			return numIngredients + 1 /* delete button or empty state item */;
		}
	}
}
