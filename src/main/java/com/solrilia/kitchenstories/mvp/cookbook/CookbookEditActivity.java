/*
 * Runs the full-screen editor that creates a cookbook, or renames or deletes an existing one, and
 * hands all data work to a presenter through CookbookEditContract. The static start methods pack
 * an optional cookbook, an optional feed item and a for-result flag into the intent. onCreate
 * passes the first two to the presenter, whose create or edit mode then picks the toolbar title,
 * the menu and which views show. Submitting checks the title, then either closes at once or asks
 * the presenter to save. The presenter answers through displayProgressDialog,
 * dismissProgressDialog and closeActivity, which either returns a result or shows a snackbar.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CookbookEditActivity extends BaseViewActivity<CookbookEditContract.PresenterMethods> implements
		TrackEvent.TrackablePage, CookbookEditContract.CookbookEditViewMethods {
	@BindView(R.id.toolbar_layout) Toolbar mToolbar;

	@BindView(R.id.edit_cookbook_title) EditText mTitleEdit;

	@BindView(R.id.delete_cookbook_button) Button	mDeleteButton;

	@BindView(R.id.cookbook_tile_container) View mCookbookTileContainer;

	@BindView(R.id.cookbook_title) TextView mCookbookTileTitle;

	@BindView(R.id.cookbook_images) TripleImageView mCookbookTileImages;

	@BindView(R.id.cookbook_entry_count) TextView mCookbookTileEntryCount;

	/**
	 * Marker for the source strings given to the create start methods; with source retention and
	 * no elements it is dropped after compilation and restricts no values.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ADD_FROM {

	}

	/**
	 * Title when the screen opened: the cookbook's title in edit mode, empty in create mode;
	 * checkHasInteracted compares the field's text against it.
	 */
	private String mOriginalTitle;

	/**
	 * Read from the intent in onCreate; closeActivity uses it to choose between setting a result
	 * and showing a snackbar.
	 */
	private boolean mIsStartedForResult;

	/**
	 * Null until displayProgressDialog creates it or maybeRestoreProgressDialog finds one left by
	 * an earlier instance; dismissProgressDialog checks for null.
	 */
	private ProgressDialog mProgressDialog;

	private Unbinder mUnbinder;

	public static void startCreateCookbook(@NonNull final FragmentActivity activity, @ADD_FROM @Nullable final String source) {
		// The tracking event is posted before the screen starts; a request code of -1 selects a
		// plain start with no result.
		TrackEvent.event("ADD_COOKBOOK").add("OPEN_FROM", source).post();
		startCreateOrEditCookbook(activity, null, null, -1);
	}

	public static void startCreateCookbookWithAddedFeedItem(@NonNull final FragmentActivity activity, @NonNull final BaseFeedItem addedItem,
			@ADD_FROM @Nullable final String source) {
		TrackEvent.event("ADD_COOKBOOK").add("OPEN_FROM", source).post();
		startCreateOrEditCookbook(activity, null, addedItem, -1);
	}

	/**
	 * Only this start path passes a caller's request code, so only an edit can return a result.
	 */
	public static void startEditCookbook(@NonNull final FragmentActivity activity, @NonNull final Cookbook cookbook, final int startForResultRequestCode) {
		startCreateOrEditCookbook(activity, cookbook, null, startForResultRequestCode);
	}

	/**
	 * The extra keys written here must match those read in onCreate; a null cookbook is what later
	 * puts the presenter into create mode.
	 */
	private static void startCreateOrEditCookbook(@NonNull final FragmentActivity activity, @Nullable final Cookbook cookbook,
			@Nullable final BaseFeedItem addedItem, final int startForResultRequestCode) {
		final Intent intent = new Intent(activity, CookbookEditActivity.class);
		if (cookbook != null) {
			intent.putExtra("ACTIVITY_COOKBOOK", cookbook);
		}
		if (addedItem != null) {
			intent.putExtra("EXTRA_ADDED_RECIPE", addedItem);
		}

		// A request code of 0 or more starts for result and sets the flag that closeActivity
		// reads; a negative code starts normally.
		if (startForResultRequestCode >= 0) {
			intent.putExtra("ACTIVITY_STARTED_FOR_RESULT", true);
			activity.startActivityForResult(intent, startForResultRequestCode);
		} else {
			activity.startActivity(intent);
		}
	}

	@Override public CookbookEditContract.PresenterMethods createPresenterInstance() {
		// Injection happens before the presenter is returned, so its service is set before setData
		// or saveCookbook can run.
		final CookbookEditPresenter presenter = new CookbookEditPresenter();
		getBaseActivityComponent().inject(presenter);
		return presenter;
	}

	@Override protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// start transition
		overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

		setContentView(R.layout.activity_edit_cookbook);
		// Binding must come before any @BindView field is used below.
		mUnbinder = ButterKnife.bind(this);
		// activity_edit_cookbook also holds the current editor's views: only the older editors' part shows
		findViewById(R.id.edit_cookbook_current).setVisibility(View.GONE);
		findViewById(R.id.edit_cookbook_older).setVisibility(View.VISIBLE);

		final Intent intent = getIntent();
		final Cookbook cookbook = intent.getParcelableExtra("ACTIVITY_COOKBOOK");
		final BaseFeedItem addedItem = intent.getParcelableExtra("EXTRA_ADDED_RECIPE");

		mIsStartedForResult = intent.getBooleanExtra("ACTIVITY_STARTED_FOR_RESULT", false);

		// isCreateMode reflects this intent only after setData, so the mode check, bindData and
		// the menu all depend on this call coming first.
		getPresenter().setData(cookbook, addedItem);
		final boolean createMode = getPresenter().isCreateMode();
		initPage(2,
				createMode ? R.string.edit_cookbook_tablet_top_c : R.string.edit_cookbook_tablet_top_e);
		mToolbar.setNavigationIcon(R.drawable.ic_cancel);

		// In edit mode the presenter saw a non-null cookbook, so bindData can read its fields.
		bindData(cookbook, createMode);

		// Caps typed or pasted input at 256 characters.
		mTitleEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(256) });

		// Runs last, after the content view is set, to pick up a progress dialog that the fragment
		// manager restored across recreation.
		maybeRestoreProgressDialog();
	}

	@Override public boolean onCreateOptionsMenu(final Menu menu) {
		// Clearing first keeps items from piling up when the menu is rebuilt.
		menu.clear();
		if (getPresenter().isCreateMode()) {
			getMenuInflater().inflate(R.menu.menu_create_button, menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_edit_cookbook, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// Only the submit action is handled here; every other item, navigation included, goes to
		// the superclass.
		case R.id.action_submit:
			submitCookbook();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
	}

	@Override protected void onDestroy() {
		mUnbinder.unbind();
		super.onDestroy();
	}

	private void bindData(@Nullable final Cookbook cookbook, final boolean createMode) {
		// Example: editing a cookbook titled "Pasta" stores "Pasta"; creating stores "", so any
		// non-blank title counts as a change.
		mOriginalTitle = createMode ? "" : cookbook.title;

		if (createMode) {
			ViewHelper.makeGone(mDeleteButton, mCookbookTileContainer);
		} else {
			ViewHelper.makeVisible(mDeleteButton, mCookbookTileContainer);

			setCookbookTitle(cookbook.title);
			bindCookbookTile(cookbook.title, cookbook.images, cookbook.recipes_count);
		}
	}

	private void setCookbookTitle(@NonNull final String title) {
		mTitleEdit.setText(title);
	}

	private void bindCookbookTile(@NonNull final String title, @NonNull final List<Image> images, final int entryCount) {
		mCookbookTileTitle.setText(title);
		mCookbookTileImages.loadUrls(images);
		// getQuantityString picks the plural form by entryCount and also formats the number into
		// it, so one entry and three entries can read differently.
		mCookbookTileEntryCount.setText(getResources().getQuantityString(R.plurals.cookbook_entries_count, entryCount, entryCount));
	}

	@OnClick(R.id.delete_cookbook_button)
	public void onDeleteButtonPressed() {
		showDeleteDialog();
	}

	private void showDeleteDialog() {
		showStandardDialog(StandardDialog.StandardDialogType.EDIT_COOKBOOK_DELETE_COOKBOOK, R.string.edit_cookbook_delete_cookbook,
				R.string.dialog_delete_cookbook, R.string.dialog_yes, R.string.dialog_no);
		// The presenter only posts this tracking event when it holds a cookbook; the actual delete
		// waits for the dialog's positive answer.
		getPresenter().trackDeleteButtonClick();
	}

	private void submitCookbook() {
		// Trace: "  " trims to empty and opens the missing-title dialog; an unchanged "Pasta" in
		// edit mode closes with the saved message and makes no service call; any other non-blank
		// title goes to the presenter.
		final String title = mTitleEdit.getText().toString().trim();
		if (title.length() <= 0) {
			showStandardDialog(StandardDialog.StandardDialogType.EDIT_COOKBOOK_MISSING_TITLE, R.string.dialog_standard_title,
					R.string.dialog_missing_cookbook_title, R.string.dialog_ok, -1);
		} else if (!checkHasInteracted()) {
			closeFragmentWithMessage(R.string.message_cookbook_saved);
		} else {
			getPresenter().saveCookbook(title);
		}
	}

	/**
	 * Closes without calling closeActivity, so no result extras are set on this path.
	 */
	private void closeFragmentWithMessage(final int messageId) {
		SnackbarHelper.show(this, messageId);
		onBackPressed();
	}

	/**
	 * Compares the raw text rather than the trimmed one, so "Pasta " counts as changed from
	 * "Pasta" even though "Pasta" is what would be saved.
	 */
	private boolean checkHasInteracted() {
		return !mTitleEdit.getText().toString().equals(mOriginalTitle);
	}

	private void showStandardDialog(final StandardDialog.StandardDialogType type, final int titleId, final int messageId,
			final int positiveButtonLabel, final int negativeButtonLabel) {
		final FragmentManager manager = getSupportFragmentManager();
		StandardDialog.launch(manager, type, titleId, messageId, positiveButtonLabel, negativeButtonLabel);
	}

	@Override public void displayProgressDialog(final int progressTitleResourceId, final int dialogType) {
		// Built once; later calls reuse the same fragment, whatever title and type they pass.
		if (mProgressDialog == null) { // create visible dialog
			mProgressDialog = ProgressDialog.createDialog(progressTitleResourceId, dialogType);
		}
		if (!mProgressDialog.isVisible()) { // show dialog if not already visible
			final FragmentManager manager = getSupportFragmentManager();
			mProgressDialog.show(manager, ProgressDialog.TAG);
			// Runs the show transaction at once, so isVisible and a lookup by tag see the dialog
			// straight away.
			manager.executePendingTransactions();
		}
	}

	private void maybeRestoreProgressDialog() {
		// Null when no dialog was showing; otherwise the returned fragment is the one
		// dismissProgressDialog must dismiss.
		mProgressDialog = (ProgressDialog) getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG);
	}

	@Override public void dismissProgressDialog() {
		if (mProgressDialog != null && !mProgressDialog.isHidden()) {
			mProgressDialog.dismiss();
		}
	}

	@Override public void closeActivity(final boolean saved, final String title, @StringRes final int successMessageResId) {
		// The dialog is dismissed first so that it does not outlive the screen.
		dismissProgressDialog();

		// Callers that started for result get either the new title or a deleted flag with
		// RESULT_OK; other callers get only the snackbar.
		if (mIsStartedForResult) {
			final Intent returnIntent = new Intent();
			if (saved) {
				returnIntent.putExtra("ACTIVITY_RESULT_COOKBOOK_TITLE", title);
			} else {
				returnIntent.putExtra("ACTIVITY_RESULT_COOKBOOK_DELETED", true);
			}
			setResult(RESULT_OK, returnIntent);
		} else {
			SnackbarHelper.show(this, successMessageResId);
		}
		onBackPressed();
	}

	@Override public void showTitleMissingError() {
		mTitleEdit.setError(getString(R.string.error_usercookbookform_title_is_empty));
	}

	@NonNull @Override public String getPageName() {
		return "PAGE_SOCIAL_ADD_EDIT_COOKBOOK";
	}

	@Override public TrackEventBuilder addTrackingInformation(final TrackEvent event) {
		// Returns the event unchanged, so this page adds no extra tracking fields.
		return event;
	}

}
