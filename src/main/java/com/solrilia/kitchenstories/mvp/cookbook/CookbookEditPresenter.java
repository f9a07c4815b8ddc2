/*
 * Keeps the cookbook being edited and talks to UserContentService for it. setData fixes create or
 * edit mode; saveCookbook and a confirmed delete show progress and call the service, then the
 * @Subscribe methods react to saved, deleted and failed events on the EventBus by closing the view
 * or dismissing progress. Every view call is guarded, because the view may be detached when an
 * event arrives.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookbookEditPresenter extends BasePresenterImpl<CookbookEditContract.CookbookEditViewMethods> implements
		CookbookEditContract.PresenterMethods {

	@Inject UserContentService mUserContentService;

	/**
	 * Null in create mode until saveCookbook builds a local copy; onCookbookSaved reads its title
	 * after a save.
	 */
	@Nullable protected Cookbook mCookbook;

	@Nullable protected BaseFeedItem mFeedItem;

	private boolean mIsCreateMode;

	@Override public void setData(@Nullable final Cookbook cookbook, @Nullable final BaseFeedItem feedItem) {
		mCookbook = cookbook;
		mFeedItem = feedItem;
		// Mode is fixed here and does not change when saveCookbook later fills mCookbook.
		mIsCreateMode = cookbook == null;
	}

	@Override public void saveCookbook(@NonNull final String newTitle) {
		if (getView() != null) {
			getView().displayProgressDialog(R.string.edit_cookbook_saving, 2);
		}

		if (mIsCreateMode) {
			// The local object only keeps the new title for onCookbookSaved; the service receives
			// the upload data built below.
			mCookbook = new Cookbook(newTitle);

			// Holds zero ids, or one when the screen was opened with a feed item to add to the new
			// cookbook.
			final List<UltronId> addedFeedItemList = new ArrayList<>(1);
			if (mFeedItem != null) {
				addedFeedItemList.add(new UltronId(mFeedItem.getId()));
			}
			final CookbookUploadData cookbookToUpload = new CookbookUploadData(newTitle, addedFeedItemList);

			mUserContentService.saveCookbook(cookbookToUpload);

			TrackEvent.event("BUTTON_SAVE_COOKBOOK").post();
		} else {
			// The title changes in place before the update call, so the cookbook object the
			// activity sent in the intent is unaffected while this instance holds the new title.
			mCookbook.title = newTitle;

			mUserContentService.updateCookbook(mCookbook);
		}
	}

	/**
	 * With no thread mode set, EventBus runs this on the posting thread; every standard dialog's
	 * button event arrives here, so only the delete dialog's positive answer counts.
	 */
	@Subscribe public void onDeleteCookbookConfirmed(final StandardDialogButtonEvent event) {
		if (event.getDialogType() == StandardDialog.StandardDialogType.EDIT_COOKBOOK_DELETE_COOKBOOK && event.getPositive()) {
			deleteCookbook();
		}
	}

	private void deleteCookbook() {
		// No cookbook exists in create mode, where the delete button is hidden anyway.
		if (mCookbook != null) {
			if (getView() != null) {
				getView().displayProgressDialog(R.string.edit_cookbook_deleting, 2);
			}

			mUserContentService.removeCookbook(mCookbook.id);

			TrackEvent.event("BUTTON_DELETE_COOKBOOK_CONFIRM").add("COOKBOOK", mCookbook.id).post();
		}
	}

	@Override public void trackDeleteButtonClick() {
		if (mCookbook != null) {
			TrackEvent.event("BUTTON_DELETE_COOKBOOK").add("COOKBOOK", mCookbook.id).post();
		}
	}

	@Override public boolean isCreateMode() {
		return mIsCreateMode;
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onCookbookSaved(final CookbookSavedEvent event) {
		if (getView() != null) {
			// Closes with the title kept in mCookbook, set by saveCookbook before the service
			// call.
			getView().closeActivity(true, mCookbook.title, R.string.message_cookbook_saved);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onCookbookSavedError(final CookbookSavedEvent.FailedCookbookSaveEvent event) {
		if (getView() != null) {
			getView().dismissProgressDialog();

			// Only the empty-title error key gets an inline field error; any other failure just
			// removes the progress dialog.
			if (FieldHelper.equals(event.mErrorString, "usercookbookform.title.is_empty")) {
				getView().showTitleMissingError();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onCookbookDeleted(final CookbookDeletedEvent event) {
		if (getView() != null) {
			getView().closeActivity(false, "", R.string.message_cookbook_deleted);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onCookbookDeletedError(final CookbookDeletedEvent.FailedCookbookDeleteEvent event) {
		if (getView() != null) {
			getView().dismissProgressDialog();
		}
	}

}
