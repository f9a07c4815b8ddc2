/*
 * Declares the view and presenter sides of a cookbook list shown in a recycler view: the presenter
 * supplies items by position and a count, forwards detail requests, and reports whether the list
 * is empty to the hosting activity.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public interface CookbookListContract {
	interface CookbookListViewMethods extends BaseRecyclerViewContract.BaseRecyclerViewMethods {
		void showCookbookList();

		void showCookbookDetails(Cookbook cookbook);
	}

	interface PresenterMethods
			extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<CookbookListViewMethods> {
		/**
		 * Position follows the adapter's indexing, from 0 to getItemCount minus one.
		 */
		Cookbook getCookbookAtPosition(int position);

		@Override
		int getItemCount();

		void showCookbookDetails(Cookbook cookbook);

		void setCookbookListIsEmptyInActivity(boolean cookbookListIsEmpty);
	}
}
