/*
 * Declares the two sides of the cookbook editor: calls the presenter makes on the activity to show
 * progress, report a missing title or close, and calls the activity makes on the presenter to load
 * data, save, track the delete click and ask the mode.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public interface CookbookEditContract {
	interface CookbookEditViewMethods extends BaseContract.BaseViewMethods {
		/**
		 * saved chooses between returning the title and flagging a delete when the screen was
		 * started for result; otherwise only the message resource is shown.
		 */
		void closeActivity(boolean saved, String title, @StringRes int successMessageResId);

		void showTitleMissingError();

		void displayProgressDialog(int progressTitleResourceId, int dialogType);

		void dismissProgressDialog();

	}

	interface PresenterMethods extends BaseContract.BasePresenterMethods<CookbookEditViewMethods> {
		/**
		 * Either argument may be null; a null cookbook means create mode.
		 */
		void setData(@Nullable Cookbook cookbook, @Nullable BaseFeedItem addedFeedItem);

		void saveCookbook(@NonNull String newTitle);

		void trackDeleteButtonClick();

		/**
		 * Valid only after setData.
		 */
		boolean isCreateMode();
	}
}
