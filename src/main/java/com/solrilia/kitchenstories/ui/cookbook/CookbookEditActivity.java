/*
 * Lets the user create a new cookbook or edit an existing one: title, description, privacy and
 * cover image, plus making it public or deleting it. The launching Intent picks the mode, and no
 * cookbook uid means create mode. In edit mode onResume asks RecipeService to load the cookbook's
 * recipes, and the result arrives over EventBus while the activity is registered between onStart
 * and onStop. onCookbookLoaded then builds the cover adapter, shows the form and fills it, first
 * from the cookbook and then from any saved state. Saves and deletes also go through
 * RecipeService, with a progress dialog shown until a saved, deleted or failure event arrives.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.event.StartImageCaptureEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.CoverImageAdapter;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.util.ImageHelper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity to create or edit a cookbook.
 */
public class CookbookEditActivity extends NavDrawerActivity
		implements StandardDialog.StandardDialogCallbacks, TrackEvent.TrackablePage {

	/**
	 * Bundle keys written in onSaveInstanceState and read back in setTextsFromSavedInstance, which
	 * only runs once the cookbook has loaded.
	 */
	private static final String SAVED_INSTANCE_TITLE = "saved_instance_title";
	private static final String SAVED_INSTANCE_DESCRIPTION = "saved_instance_description";
	private static final String SAVED_INSTANCE_PRIVATE = "saved_instance_private";
	private static final String SAVED_INSTANCE_SELECTED_BG = "saved_instance_selected_bg";
	private static final String SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE = "saved_instance_has_taken_new_image";
	/**
	 * Intent extras read in onCreate; whether the uid is present decides between create and edit
	 * mode.
	 */
	public static final String EXTRA_ACTIVITY_STARTED_FOR_RESULT = "ACTIVITY_STARTED_FOR_RESULT";
	public static final String EXTRA_ACTIVITY_COOKBOOK_UID = "ACTIVITY_COOKBOOK_UID";
	/**
	 * Result extras: id, title and description after a save, or the deleted flag after a delete.
	 */
	public static final String ACTIVITY_RESULT_COOKBOOK_ID = "ACTIVITY_RESULT_COOKBOOK_ID";
	public static final String ACTIVITY_RESULT_COOKBOOK_TITLE = "ACTIVITY_RESULT_COOKBOOK_TITLE";
	public static final String ACTIVITY_RESULT_COOKBOOK_DESCRIPTION = "ACTIVITY_RESULT_COOKBOOK_DESCRIPTION";
	public static final String ACTIVITY_RESULT_COOKBOOK_DELETED = "ACTIVITY_RESULT_COOKBOOK_DELETED";

	/**
	 * Shared by the save, make-public and delete flows; after recreation
	 * maybeRestoreProgressDialog picks it up again from the FragmentManager.
	 */
	private ProgressDialog mProgressDialog;
	@Bind(R.id.toolbar_layout) public Toolbar toolbar;
	@Inject UserService mUserService;
	@Inject RecipeService mRecipeService;
	@Inject EventBus mEventBus;

	@Bind(R.id.loading_cookbook_progressbar) ProgressBar mLoadingProgressBar;
	@Bind(R.id.edit_cookbook_title) EditText mTitleEdit;
	@Bind(R.id.edit_cookbook_description) EditText mDescriptionEdit;
	@Bind(R.id.edit_cookbook_private) Switch mPrivateSwitch;
	@Bind(R.id.edit_cookbook_make_visible) View mPrivateButton;
	@Bind(R.id.edit_cookbook_private_text) TextView mPrivateTv;
	@Bind(R.id.edit_cookbook_private_long_hint) TextView mPrivateTvHint;
	@Bind(R.id.edit_cookbook_images_list) RecyclerView mImagesList;
	@Bind(R.id.edit_cookbook_bg) ImageView mBackground;
	@Bind(R.id.edit_cookbook_strip) View mEditStrip;
	@Bind(R.id.edit_cookbook_cover_pic_title) TextView mCoverPicTitle;

	/**
	 * The Bundle given to onCreate, kept until onCookbookLoaded can apply it over the loaded
	 * values; null on a fresh start.
	 */
	private Bundle mSavedInstance;
	private boolean mIsStartedForResult;
	/**
	 * True when no cookbook uid was given; set in onCreate and drives the menu, the visibilities
	 * and the save path.
	 */
	private boolean mIsCreateMode = true;
	/**
	 * Set only when the make-public dialog is confirmed, to pick the snackbar text in
	 * onCookbookSaved.
	 */
	private boolean mMakingCookbookPublic = false;
	String mCookbookUid;
	/**
	 * Stays null until onCookbookLoaded sets it, which is how onResume decides to load; in create
	 * mode submitCookbook assigns a new object instead.
	 */
	UnifiedCookbook mCookbook = null;
	/**
	 * Loaded recipes whose image is non-empty; cover positions are this list's index plus one,
	 * because position 0 is the camera item.
	 */
	List<UnifiedRecipe> mRecipesWithOwnImage;

	/**
	 * Values the form was filled with, compared by checkHasInteracted to decide whether anything
	 * changed.
	 */
	String mOriginalTitle;
	String mOriginalDescription;
	boolean mOriginalPrivate;
	/**
	 * Cover selection at load time: -2 for none, 0 for a previous custom image, i + 1 for the
	 * recipe at index i of mRecipesWithOwnImage.
	 */
	private int mOriginalImageSelectionType;
	CoverImageAdapter mCoverAdapter;
	/**
	 * True once a camera image was taken; saved across recreation so the image can be added back
	 * to the adapter.
	 */
	boolean mHasTakenNewImage;

	public static final String CREATE_RECIPE = "create_recipe";
	public static final String PLUS = "plus";
	/**
	 * This and the next two constants are the values the ADD_FROM annotation allows for the from
	 * argument of startCreateCookbook.
	 */
	public static final String SOCIAL_TO_COLLECTION = "s2c";
    public static final String SOCIAL_MOVE_COLLECTION = "m2c";
	public static final String COOKBOOK_TAB_OPTIONITEM = "cookbook_tab";


	/**
	 * Posts an ADD_COOKBOOK tracking event carrying the origin, then opens the page with no uid so
	 * it starts in create mode.
	 */
	public static void startCreateCookbook(FragmentActivity context, @CookbookEditActivity.ADD_FROM String from, int forResultRequestCode) {
		TrackEvent.event("ADD_COOKBOOK")
				.add("OPEN_FROM", from)
				.post();
		startCreateOrEditCookbook(context, null, forResultRequestCode);
	}

	/**
	 * A null id opens create mode as well, but without the tracking event.
	 */
	public static void startEditCookbook(FragmentActivity context, @Nullable String cookbookId, int forResultRequestCode) {
		startCreateOrEditCookbook(context, cookbookId, forResultRequestCode);
	}

	/**
	 * Starts the CookbookEditActivity, no matter if in create or edit mode, according to whether the cookbookId parameter is set correctly.
	 *
	 * @param context to start the activity from
	 * @param cookbookId id of the cookbook to edit, or null if creating a new one.
	 * @param requestCode activity request code, if the activity is started with startActivityForResult(). Pass -1 for normal starting.
	 */
	private static void startCreateOrEditCookbook(FragmentActivity context, @Nullable String cookbookId, int requestCode) {
		Intent intent = new Intent(context, CookbookEditActivity.class);
		if (cookbookId != null) {
			intent.putExtra(EXTRA_ACTIVITY_COOKBOOK_UID, cookbookId);
		}
		// Any negative code, such as -1, starts without a result; with a result the extra makes
		// onCookbookSaved go straight back instead of showing a message.
		if (requestCode >= 0) {
			intent.putExtra(EXTRA_ACTIVITY_STARTED_FOR_RESULT, true);
			context.startActivityForResult(intent, requestCode);
		} else
			context.startActivity(intent);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the injected fields are used; mEventBus is needed as soon as onStart.
		mObjectGraph.inject(this);

		// Set transition
		overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

		// Setup view
		setContentView(R.layout.activity_edit_cookbook);
		// Has to follow setContentView so the ids can be found in the inflated layout.
		ButterKnife.bind(this);
		// activity_edit_cookbook also holds the current editor's views: only the older editors' part shows
		findViewById(R.id.edit_cookbook_current).setVisibility(View.GONE);
		findViewById(R.id.edit_cookbook_older).setVisibility(View.VISIBLE);

		// Apply arguments
		final Intent intent = getIntent();
		mCookbookUid = intent.getStringExtra(EXTRA_ACTIVITY_COOKBOOK_UID);
		mIsStartedForResult = intent.getBooleanExtra(EXTRA_ACTIVITY_STARTED_FOR_RESULT, false);
		// Null and empty uids both count as create mode.
		mIsCreateMode = TextUtils.isEmpty(mCookbookUid);

		// initPage page data
		initPage(2, mIsCreateMode ? R.string.edit_cookbook_tablet_top_c : R.string.edit_cookbook_tablet_top_e);
		toolbar.setNavigationIcon(R.drawable.ic_cancel);
		// Through setPageVisibilities, edit mode starts with the form hidden behind the progress
		// bar until the cookbook arrives.
		initContent();

		// Save a bit of state
		mSavedInstance = savedInstanceState;

		// Caps the title at 30 and the description at 160 characters; longer input, pasted text
		// included, is cut by the filter.
		mTitleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
		mDescriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});

		// After recreation the FragmentManager may already hold a progress dialog; finding it here
		// keeps a second one from being created.
		maybeRestoreProgressDialog();
	}

	@Override protected void onStart() {
		super.onStart();
		// Events reach this page only while it is started; a result posted while it is stopped is
		// not delivered here.
		mEventBus.register(this);
	}

	@Override protected void onStop() {
		mEventBus.unregister(this);
		super.onStop();
	}

	@Override public void onResume() {
		super.onResume();

		// Fetch the cookbook info if needed
		if (mCookbook == null && !TextUtils.isEmpty(mCookbookUid)) {
			// Repeats on every resume until onCookbookLoaded sets mCookbook, so a load result
			// missed while stopped is requested again.
			mRecipeService.loadRecipes(mCookbookUid);
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_nav_drawer, menu);
		// Clearing right after inflating the nav drawer menu leaves only the create or edit menu
		// for the superclass to see.
		menu.clear();

		if (mIsCreateMode) {
			inflater.inflate(R.menu.menu_create_button, menu);
		} else {
			inflater.inflate(R.menu.menu_edit_cookbook, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
		// Plays the slide-down exit; closeFragmentWithMessage and onCookbookSaved also leave
		// through this method.
		overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
	}

	private void initContent() {
		// Only restyles the label and track for the checked state; the switch value itself is read
		// when submitting.
		mPrivateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Switch sw = (Switch) buttonView;
				if (isChecked) {
					mPrivateTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_11));
					sw.setTrackResource(R.drawable.switch_track_checked);
				} else {
					mPrivateTv.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
					sw.setTrackResource(R.drawable.switch_track);
				}
			}
		});

		setPageVisibilities();
	}

	private void initAdapter() {
		mImagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		// Built only after recipes load, so mCoverAdapter stays null in create mode and until
		// loading finishes; later code checks for null.
		mCoverAdapter = new CoverImageAdapter(1, mRecipesWithOwnImage, getApplicationContext(), false);
		mImagesList.setAdapter(mCoverAdapter);
	}

	private void setPageVisibilities() {
		// Create mode shows a plain background instead of the cover picker.
		mBackground.setVisibility(mIsCreateMode ? View.VISIBLE : View.GONE);
		mEditStrip.setVisibility(mIsCreateMode ? View.GONE : View.VISIBLE);
		mCoverPicTitle.setVisibility(mIsCreateMode ? View.GONE : View.VISIBLE);
		mImagesList.setVisibility(mIsCreateMode ? View.GONE : View.VISIBLE);

		if (mIsCreateMode) {
			mPrivateButton.setVisibility(View.GONE);
		} else {
			// edit mode - wait until the cookbook is loaded
			if (mCookbook == null) {
				// Edit mode before loading: only the progress bar is visible.
				mLoadingProgressBar.setVisibility(View.VISIBLE);
				mTitleEdit.setVisibility(View.GONE);
				mDescriptionEdit.setVisibility(View.GONE);
				mPrivateSwitch.setVisibility(View.GONE);
				mPrivateButton.setVisibility(View.GONE);
				mPrivateTv.setVisibility(View.GONE);
				mPrivateTvHint.setVisibility(View.GONE);
				mImagesList.setVisibility(View.GONE);
				mEditStrip.setVisibility(View.GONE);
				mCoverPicTitle.setVisibility(View.GONE);
			} else {
				mLoadingProgressBar.setVisibility(View.GONE);
				mTitleEdit.setVisibility(View.VISIBLE);
				mDescriptionEdit.setVisibility(View.VISIBLE);
				mImagesList.setVisibility(View.VISIBLE);
				mEditStrip.setVisibility(View.VISIBLE);
				mCoverPicTitle.setVisibility(View.VISIBLE);

				// A private cookbook shows the make-public button and the hint; a public one hides
				// both. The switch and its label stay hidden from the earlier pass.
				boolean isAlreadyPublic = !mCookbook.isPrivateCookbook();
				mPrivateButton.setVisibility(isAlreadyPublic ? View.GONE : View.VISIBLE);
				mPrivateTvHint.setVisibility(!isAlreadyPublic ? View.VISIBLE : View.GONE);
				mPrivateTvHint.setText(R.string.edit_cookbook_private_detail_cookbook_exists);
			}
		}
	}

	private void setTextsFromCookbook(UnifiedCookbook loadedCookbook) {
		// Fill content
		mHasTakenNewImage = false;
		// With no cookbook the form starts empty and the cover selection is -2, meaning none.
		if (loadedCookbook == null) {
			mOriginalTitle = "";
			mOriginalDescription = "";
			mOriginalPrivate = false;
			mOriginalImageSelectionType = -2;
		} else {
			mOriginalTitle = loadedCookbook.getTitle();
			mOriginalDescription = loadedCookbook.getDescription();
			mOriginalPrivate = loadedCookbook.isPrivateCookbook();

			// determine coverImageOptionSelected so that the correct item can be marked
			mOriginalImageSelectionType = -2;
			// A cover taken from a recipe is matched by uid. If the uid matches the recipe at
			// index 2, the selection becomes 3; with no match it stays -2.
			if (!TextUtils.isEmpty(loadedCookbook.getCoverImageCraftUid())) {
				for (int i = 0; i < mRecipesWithOwnImage.size(); i++) {
					if (TextUtils.equals(mRecipesWithOwnImage.get(i).getUid(), loadedCookbook.getCoverImageCraftUid())) {
						mOriginalImageSelectionType = i + 1;// we have a first item with a camera
						break;
					}
				}
			} else if (!TextUtils.isEmpty(loadedCookbook.getCoverPictureUrl())) {
				// cameraBitmap is previous custom image - check if url exists among recipes
				mOriginalImageSelectionType = 0;
				// Starting from 0, the URL counts as a previous custom image unless it equals a
				// recipe's image, in which case that recipe's position is chosen.
				for (int i = 0; i < mRecipesWithOwnImage.size(); i++) {
					if (TextUtils.equals(mRecipesWithOwnImage.get(i).getRecipeImage(), loadedCookbook.getCoverPictureUrl())) {
						mOriginalImageSelectionType = i + 1;// we have a first item with a camera
						break;
					}
				}
			}

			// A previous custom camera image is set not as new image, but as "old camera image"
			if (mOriginalImageSelectionType == 0) {
				// Position 0 goes with the stored URL so the adapter shows the old custom image in
				// the camera slot.
				mCoverAdapter.setPreviousCameraImage(loadedCookbook.getCoverPictureUrl(), mOriginalImageSelectionType);
			} else {
				mCoverAdapter.setSelectedTitleImage(mOriginalImageSelectionType);
			}
		}

		// Then we set our text fields with the default values
		mTitleEdit.setText(mOriginalTitle);
		mDescriptionEdit.setText(mOriginalDescription);
		// If the value differs from the current one, setChecked fires the listener from
		// initContent, so the label colour and track follow it.
		mPrivateSwitch.setChecked(mOriginalPrivate);
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		outState.putString(SAVED_INSTANCE_TITLE, mTitleEdit.getText().toString());
		outState.putString(SAVED_INSTANCE_DESCRIPTION, mDescriptionEdit.getText().toString());
		outState.putBoolean(SAVED_INSTANCE_PRIVATE, mPrivateSwitch.isChecked());
		// Skipped before the adapter exists; the restore then falls back to the adapter's current
		// selection.
		if (mCoverAdapter != null) {
			outState.putInt(SAVED_INSTANCE_SELECTED_BG, mCoverAdapter.getSelectedImageType());
		}
		outState.putBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, mHasTakenNewImage);

		super.onSaveInstanceState(outState);
	}

	private void setTextsFromSavedInstance(Bundle saveInstanceState) {
		// Pass values from saved state
		mTitleEdit.setText(saveInstanceState.getString(SAVED_INSTANCE_TITLE, mTitleEdit.getText().toString()));
		mDescriptionEdit.setText(saveInstanceState.getString(SAVED_INSTANCE_DESCRIPTION, mDescriptionEdit.getText().toString()));
		mPrivateSwitch.setChecked(saveInstanceState.getBoolean(SAVED_INSTANCE_PRIVATE, mPrivateSwitch.isChecked()));
		mHasTakenNewImage = saveInstanceState.getBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE);

		if (mCoverAdapter != null) {
			// Only the flag was saved in the Bundle, so the bitmap is fetched again from
			// ImageHelper for the cookbook image type.
			if (mHasTakenNewImage)
				mCoverAdapter.addNewCameraImage(ImageHelper.getScaledAndCropedBitmap(this, ImageHelper.CAMERA_IMAGE_TYPE_COOKBOOK));
			// Restores the saved selection, defaulting to the current one, then refreshes the
			// list.
			mCoverAdapter.setSelectedImagePosition(saveInstanceState.getInt(SAVED_INSTANCE_SELECTED_BG, mCoverAdapter.getSelectedImageType()));
			mCoverAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe public void startImageCapture(StartImageCaptureEvent event) {
		// Opens the image picker for the cookbook image type; its result comes back through
		// onActivityResult.
		ImageHelper.startUploadImageIntent(this, ImageHelper.CAMERA_IMAGE_TYPE_COOKBOOK);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and cancelled captures are ignored; without an adapter the image is
		// dropped and the flag stays false.
		if (requestCode == ImageHelper.REQUEST_CODE_IMAGE_CAPTURE && resultCode == RESULT_OK) {
			if (mCoverAdapter != null) {
				mHasTakenNewImage = true;
				mCoverAdapter.addNewCameraImage(ImageHelper.getCameraBitmap(data, this, ImageHelper.CAMERA_IMAGE_TYPE_COOKBOOK));
			}
		}
	}

	/**
	 * Dialog type 4 is routed back to onPositiveButtonPressed, which makes the change.
	 */
	@OnClick(R.id.edit_cookbook_make_visible) void onMakePublicClicked() {
		// put popup to ask user about making cookbook visible
		StandardDialog d = new StandardDialog();
		d.setDialogData(4, R.string.dialog_make_cookbook_visible_title,
				R.string.dialog_make_cookbook_visible_detail, R.string.dialog_yes, R.string.dialog_no);
		d.setCallback(this);
		final FragmentManager fragmentManager = getSupportFragmentManager();
		d.show(fragmentManager, StandardDialog.TAG);
		// Shows the dialog at once instead of on a later pass of the main loop.
		fragmentManager.executePendingTransactions();
	}

	/**
	 * Shared callback for any dialog on this page.
	 */
	@Override public void onPositiveButtonPressed(int dialogType) {
		// Type 4 comes from onMakePublicClicked and type 3 from deleteCookbook; type 2, the
		// missing-title notice, matches no case and does nothing.
		switch (dialogType) {
			case 4:
				// cookbook is selected to be made public
				if (mCookbook != null) {
					displayProgressDialog(R.string.edit_cookbook_saving, 1);

					// Only the private flag changes and the cookbook is saved directly, without
					// the form's title or cover edits; onCookbookSaved then uses the made-public
					// message.
					mCookbook.setIsPrivateCookbook(false);
					mMakingCookbookPublic = true;
					mRecipeService.saveCookbook(mCookbook);// We make it public here
					TrackEvent.event("BUTTON_COOKBOOK_SECRET").post();
				}
				break;

			case 3:
				if (mCookbook != null) {
					// A cookbook with no object id is not deleted, and no progress dialog appears.
					if (mCookbook.getObjectId() != null) {
						displayProgressDialog(R.string.edit_cookbook_deleting, 2);

						mRecipeService.deleteCookbook(mCookbook);
						TrackEvent.event("BUTTON_DELETE_COOKBOOK_CONFIRM")
								.add("COOKBOOK", mCookbookUid)
								.post();
					}
				}
				break;
		}
	}

	/**
	 * No dialog on this page needs an action on cancel.
	 */
	@Override public void onNegativeButtonPressed(int dialogType) {
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_submit:
				submitCookbook();
				return true;
			case R.id.action_delete_cookbook:
				deleteCookbook();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	void deleteCookbook() {
		StandardDialog d = new StandardDialog();
		d.setDialogData(3, R.string.edit_cookbook_delete_cookbook,
				R.string.dialog_delete_cookbook, R.string.dialog_yes, R.string.dialog_no);
		d.setCallback(this);
		final FragmentManager fragmentManager = getSupportFragmentManager();
		d.show(fragmentManager, StandardDialog.TAG);
		fragmentManager.executePendingTransactions();
		// Tracked when the dialog opens; a confirmed delete is tracked again in
		// onPositiveButtonPressed.
		TrackEvent.event("BUTTON_DELETE_COOKBOOK")
				.add("COOKBOOK", mCookbookUid)
				.post();
	}

	/**
	 * Creates or edits a cookbook.
	 */
	public void submitCookbook() {
		// A blank or whitespace-only title shows a notice and saves nothing.
		if (mTitleEdit == null || mTitleEdit.getText().toString().trim().length() <= 0) {
			StandardDialog d = new StandardDialog();
			d.setDialogData(2, R.string.dialog_standard_title, R.string.dialog_missing_cookbook_title,
					R.string.dialog_ok);
			d.setCallback(this);
			final FragmentManager fragmentManager = getSupportFragmentManager();
			d.show(fragmentManager, StandardDialog.TAG);
			fragmentManager.executePendingTransactions();
		} else if (!checkHasInteracted()) {
			// No action - user has not made any changes that would have been saved
			closeFragmentWithMessage(R.string.message_cookbook_saved);
		} else {
			// Edit mode reuses the loaded cookbook object and changes it in place.
			displayProgressDialog(R.string.edit_cookbook_saving, 1);

			if (mIsCreateMode) {
				mCookbook = new UnifiedCookbook();
			}
			mCookbook.setTitle(mTitleEdit.getText().toString().trim());
			mCookbook.setDescription(mDescriptionEdit.getText().toString().trim());
			mCookbook.setOwner(mUserService.getUser());
			// The switch is applied only when creating; in edit mode privacy changes only through
			// the make-public flow.
			if (mIsCreateMode) {
				mCookbook.setIsPrivateCookbook(mPrivateSwitch.isChecked());
			}

			// Without an adapter the type is 0. A negative type means a newly taken camera image,
			// whose bitmap is sent; other types pass null next to the recipe list.
			int selectedImageType = mCoverAdapter == null ? 0 : mCoverAdapter.getSelectedImageType();

			mRecipeService.saveCookbookWithPicture(mCookbook, selectedImageType,
					(selectedImageType < 0) ?
							mCoverAdapter.getCurrentCameraBitmap() :
							null,// bitmap to upload, or null if a recipe image is selected
					mRecipesWithOwnImage);

			TrackEvent.event("BUTTON_SAVE_COOKBOOK")
					.post();

		}
	}

	private boolean checkHasInteracted() {
		// In create mode setTextsFromCookbook never runs, so mOriginalTitle is null, equals
		// returns false and any non-blank title counts as a change. A switch change alone returns
		// false.
		return !mTitleEdit.getText().toString().equals(mOriginalTitle) ||
				!mDescriptionEdit.getText().toString().equals(mOriginalDescription) ||
				(mCoverAdapter != null && mOriginalImageSelectionType != mCoverAdapter.getSelectedImageType());
	}

	private void displayProgressDialog(int progressTitleResourceId, int progressDialogType) {
		// Created once and reused, so a later call keeps the first title and type.
		if (mProgressDialog == null) {
			mProgressDialog = ProgressDialog.createDialog(progressTitleResourceId, progressDialogType);
		}
		if (!mProgressDialog.isVisible()) {
			final FragmentManager fragmentManager = getSupportFragmentManager();
			mProgressDialog.show(fragmentManager, ProgressDialog.TAG);
			fragmentManager.executePendingTransactions();
		}
	}

	/**
	 * Restores the reference to a progress dialog that survived a configuration change.
	 */
	private void maybeRestoreProgressDialog() {
		// Null when no dialog was showing; displayProgressDialog then creates one.
		mProgressDialog = (ProgressDialog) getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG);
	}

	/**
	 * Shows a snack bar with the given message and closes the current activity
	 */
	private void closeFragmentWithMessage(@StringRes int messageId) {
		SnackbarHelper.show(this, messageId);
		// The snackbar is shown on this activity just before it leaves through onBackPressed,
		// which also plays the exit animation.
		onBackPressed();
	}

	// EventBus subscribe methods
	@SuppressWarnings("unused")
	@Subscribe public void onCookbookLoaded(CookbookRecipesLoadedEvent event) {
		// A repeated event rebuilds the adapter and refills the form each time.
		mCookbook = event.mCookbook;

		// Fill the list of craft recipes with recipe own image - to determine the cover image options
		mRecipesWithOwnImage = new ArrayList<>();
		// Recipes with an empty image are dropped, so cover positions follow this filtered list.
		for (UnifiedRecipe unifiedRecipe : event.mRecipes) {
			if (!TextUtils.isEmpty(unifiedRecipe.getRecipeImage())) {
				mRecipesWithOwnImage.add(unifiedRecipe);
			}
		}

		initAdapter();
		setPageVisibilities();

		// Loaded values go in first so the saved state applied next can override them with what
		// the user had entered.
		setTextsFromCookbook(mCookbook);
		if (mSavedInstance != null) {
			setTextsFromSavedInstance(mSavedInstance);
		}
	}

	@SuppressWarnings("unused")
	@Subscribe public void onCookbookSaved(CookbookSavedEvent event) {
		if (mProgressDialog != null && !mProgressDialog.isHidden()) {
			mProgressDialog.dismiss();
		}

		Intent returnIntent = new Intent();
		// Id and title come from the event, the description from mCookbook.
		returnIntent.putExtra(ACTIVITY_RESULT_COOKBOOK_ID, event.mCookbook.id);
		returnIntent.putExtra(ACTIVITY_RESULT_COOKBOOK_TITLE, event.mCookbook.title);
		returnIntent.putExtra(ACTIVITY_RESULT_COOKBOOK_DESCRIPTION, mCookbook.getDescription());
		setResult(RESULT_OK, returnIntent);

		// When started for a result it goes back without a message; otherwise it shows the saved
		// or made-public message first.
		if (mIsStartedForResult) {
			onBackPressed();
		} else {
			closeFragmentWithMessage(mMakingCookbookPublic ? R.string.message_cookbook_made_public : R.string.message_cookbook_saved);
		}
	}

	@SuppressWarnings("unused")
	@Subscribe public void onCookbookSavedError(CookbookSavedEvent.FailedCookbookSaveEvent event) {
		// Only hides the progress dialog; the page stays open with the form unchanged.
		mProgressDialog.dismiss();
	}

	@SuppressWarnings("unused")
	@Subscribe public void onCookbookDeleted(CookbookDeletedEvent event) {
		if (mProgressDialog != null && !mProgressDialog.isHidden()) {
			mProgressDialog.dismiss();
		}

		Intent returnIntent = new Intent();
		returnIntent.putExtra(ACTIVITY_RESULT_COOKBOOK_DELETED, true);
		setResult(RESULT_OK, returnIntent);

		closeFragmentWithMessage(R.string.message_cookbook_deleted);
	}

	@SuppressWarnings("unused")
	@Subscribe public void onCookbookDeletedError(CookbookDeletedEvent.FailedCookbookDeleteEvent event) {
		mProgressDialog.dismiss();
	}

	// TrackablePage interface
	@Override public String getPageName() {
		return "PAGE_SOCIAL_ADD_EDIT_COOKBOOK";
	}

	@Override public String getOpenFrom() {
		// No origin is reported for this page.
		return null;
	}

	/**
	 * Source retention lets tools check the string passed to startCreateCookbook and leaves
	 * nothing at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@StringDef({ SOCIAL_TO_COLLECTION, SOCIAL_MOVE_COLLECTION, COOKBOOK_TAB_OPTIONITEM })
	public @interface ADD_FROM {
	}

}
