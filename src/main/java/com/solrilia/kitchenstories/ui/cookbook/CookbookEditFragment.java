/*
 * Dialog fragment that creates a new cookbook or edits one owned by the current user. onCreate
 * picks the mode from whether the arguments carry a cookbook uid; edit mode loads the cookbook
 * through ProfileManager and shows the cover-image picker and make-public button instead of the
 * privacy switch. The form's original title, description, privacy and image selection are recorded
 * when the views are filled, so submitting can skip saving when nothing changed. A save builds or
 * updates the KSCookbook, may upload a camera image with progress posted on the EventBus, reports
 * the result to the target fragment or host activity, and closes by dismissing on tablets or going
 * back on phones.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.util.CameraHelper;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.widget.util.CustomToolbarHelper;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.parse.ParseException;
import com.parse.ProgressCallback;
import com.parse.SaveCallback;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import timber.log.Timber;

public class CookbookEditFragment extends BaseDialogFragment implements View.OnClickListener, StandardDialog.StandardDialogCallbacks, Toolbar.OnMenuItemClickListener, TrackEvent.TrackablePage {

	public static final String TAG = CookbookEditFragment.class.getSimpleName();

	/**
	 * Request code for launching the edit activity and for reporting to a target fragment; the two
	 * result codes after it let callers tell a title change from a deletion.
	 */
	public static final int ACTIVITY_RESULT_EDIT_COOKBOOK = Activity.RESULT_FIRST_USER;
	public static final int ACTIVITY_RESULT_TITLE_CHANGED = Activity.RESULT_FIRST_USER + 1;
	public static final int ACTIVITY_RESULT_DELETE = Activity.RESULT_FIRST_USER + 2;
	/**
	 * Argument key holding the objectId of the cookbook to edit; an absent or empty value selects
	 * create mode.
	 */
	public static final String EXTRA_ACTIVITY_COOKBOOK_UID = "cookbook_uid";
	public static final String COOKBOOK_TITLE = "COOKBOOK_TITLE";

	/**
	 * Keys for the unsaved form state written in onSaveInstanceState and read back in
	 * setTextsFromSavedInstance.
	 */
	private static final String SAVED_INSTANCE_TITLE = "saved_instance_title";
	private static final String SAVED_INSTANCE_DESCRIPTION = "saved_instance_description";
	private static final String SAVED_INSTANCE_PRIVATE = "saved_instance_private";
	private static final String SAVED_INSTANCE_SELECTED_BG = "saved_instance_selected_bg";
	private static final String SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE = "saved_instance_has_taken_new_image";
	/**
	 * Request code matched in onActivityResult for a camera capture.
	 */
	public static final int ACTIVITY_RESULT_IMAGE_CAPTURE = Activity.RESULT_FIRST_USER;

	@Bind(R.id.toolbar_layout) Toolbar toolbar;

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
	 * Read once from a resource boolean; selects dialog sizing in resetDialogSize and whether
	 * closing dismisses the dialog or goes back in the activity.
	 */
	private boolean mIsTablet;

	@Inject UserService mUserService;
	@Inject ProfileManager mProfileManager;
	@Inject EventBus mEventBus;

	private FragmentManager mFm;

	/**
	 * Values the form was filled with, compared in checkHasInteracted and, for the title, in
	 * saveCookbook to decide whether to report a title change.
	 */
	String mOriginalTitle;
	String mOriginalDescription;
	Boolean mOriginalPrivate;
	/**
	 * Assigned only in the edit branch of setTextsFromCookbook, from the adapter's initial
	 * selection.
	 */
	private CookbookEditImageAdapter.ImgSelType mOriginalImageSelectionType;
	int mOriginalSelectedStdBg;

	String mCookbookUid;
	private ProgressDialog mProgressDialog;
	KSCookbook mCookbook = null;

	/**
	 * True until onCreate finds a non-empty uid; drives the toolbar menu and title, visibilities,
	 * dialog height and whether submit creates a new KSCookbook.
	 */
	private boolean mIsCreateMode = true;
	CookbookEditImageAdapter mTitleImagesAdapter;
	/**
	 * setTextsFromCookbook resets this to false; a successful camera capture sets it to true, and
	 * it is saved so a recreated fragment can re-add the captured image.
	 */
	Boolean mHasTakenNewImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIsTablet = getResources().getBoolean(R.bool.isTablet);
		// The activity's fragment manager hosts the StandardDialog and ProgressDialog instances
		// shown from this fragment.
		mFm = getActivity().getSupportFragmentManager();

		Bundle bundle = getArguments();

		if (bundle != null) {
			mCookbookUid = bundle.getString(EXTRA_ACTIVITY_COOKBOOK_UID);
		}

			// we are in edit mode
			if (!TextUtils.isEmpty(mCookbookUid)) {
				mCookbook = loadCookbook(mCookbookUid);
				mIsCreateMode = false;
			}

		// Picks up a ProgressDialog left by an earlier instance under the same tag, so after
		// recreation the reference points to the dialog still on screen.
		maybeRestoreProgressDialog();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_edit_cookbook, container, false);
		// Binding has to come before updateToolbar and updateViews, which both use the bound
		// fields.
		ButterKnife.bind(this, root);

		updateToolbar();

		// The form is filled from the cookbook first and then overwritten by saved state, so edits
		// survive recreation while keys missing from the bundle keep the cookbook's values.
		updateViews();
		if (savedInstanceState != null) {
			setTextsFromSavedInstance(savedInstanceState);
		}

		return root;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start; on phones resetDialogSize does nothing.
		resetDialogSize();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	private void updateViews() {
		// The listener is set before setTextsFromCookbook calls setChecked, so the initial state
		// is styled too. When isAPILevelMaximal(ICE_CREAM_SANDWICH_MR1) holds, the track is styled
		// through the background; otherwise through setTrackResource, which Switch offers from API
		// 16.
		mPrivateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Switch theSwitch = (Switch)buttonView;
				if (isChecked) {
					mPrivateTv.setTextColor(getResources().getColor(R.color.grey_11));
					if (APILevelHelper.isAPILevelMaximal(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)) {
						theSwitch.setBackgroundResource(R.drawable.switch_track_checked_bg);
					} else {
						theSwitch.setTrackResource(R.drawable.switch_track_checked);
					}
				} else {
					mPrivateTv.setTextColor(getResources().getColor(android.R.color.darker_gray));
					if (APILevelHelper.isAPILevelMaximal(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)) {
						theSwitch.setBackgroundResource(android.R.color.transparent);
					} else {
						theSwitch.setTrackResource(R.drawable.switch_track);
					}
				}
			}
		});

		mImagesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

		// The adapter must exist before setTextsFromCookbook, which seeds it with the cookbook's
		// picture and selection.
		mTitleImagesAdapter = new CookbookEditImageAdapter(getActivity());
		mImagesList.setAdapter(mTitleImagesAdapter);

		setPageVisibilities();
		setTextsFromCookbook(mCookbook);
	}

	private void updateToolbar() {
		CustomToolbarHelper.addCustomToolBar(toolbar, R.drawable.ic_cancel, mIsCreateMode ? R.menu.menu_create_button : R.menu.menu_edit_cookbook, this, this);
		toolbar.setTitle(mIsCreateMode ? R.string.edit_cookbook_tablet_top_c : R.string.edit_cookbook_tablet_top_e);
	}

	/**
	 * Create mode short-circuits the condition before mCookbook is read, so the null cookbook of
	 * create mode is never used. Create mode and private cookbooks get the create height; public
	 * cookbooks get the edit height.
	 */
	private void resetDialogSize() {
		if (mIsTablet) {
			Resources res = getResources();
			setUpDialogWindow(res.getDimensionPixelSize(R.dimen.dialog_edit_cookbook_width),
					(mIsCreateMode || mCookbook.isPrivateCookbook()) ? res.getDimensionPixelSize(R.dimen.dialog_create_cookbook_height) : res
							.getDimensionPixelSize(R.dimen.dialog_edit_cookbook_height),
					ConfigurationUtils.getUnscaledFloat(getActivity(), R.dimen.dialog_height_as_percentage_edit_cookbook));
		}
	}

	/**
	 * Create mode shows the plain background and the privacy switch. Edit mode hides the switch,
	 * shows the cover strip and image list, and shows the make-public button and hint only while
	 * the cookbook is still private.
	 */
	private void setPageVisibilities() {
		mBackground.setVisibility(mIsCreateMode ? View.VISIBLE : View.GONE);
		mEditStrip.setVisibility(mIsCreateMode ? View.GONE : View.VISIBLE);
		mCoverPicTitle.setVisibility(mIsCreateMode ? View.GONE : View.VISIBLE);
		mImagesList.setVisibility(mIsCreateMode ? View.GONE : View.VISIBLE);

		if (!mIsCreateMode) {
			mPrivateTv.setVisibility(View.GONE);
			mPrivateSwitch.setVisibility(View.GONE);
			final boolean isAlreadyPublic = (!mCookbook.isPrivateCookbook());
			mPrivateButton.setVisibility(isAlreadyPublic ? View.GONE : View.VISIBLE);
			mPrivateTvHint.setVisibility(isAlreadyPublic ? View.GONE : View.VISIBLE);
			mPrivateTvHint.setText(R.string.edit_cookbook_private_detail_cookbook_exists);
		} else {
			mPrivateButton.setVisibility(View.GONE);
		}

	}

	private void setTextsFromCookbook(KSCookbook loadedCookbook) {
		mHasTakenNewImage = false;
		// A null cookbook gives an empty form with the switch off and a blank uid;
		// mOriginalImageSelectionType is not set in this branch.
		if (loadedCookbook == null) {
			mOriginalTitle = "";
			mOriginalDescription = "";
			mOriginalPrivate = false;
			mOriginalSelectedStdBg = 0;
			mCookbookUid = "";
		} else {
			mOriginalTitle = loadedCookbook.getTitle();
			mOriginalDescription = loadedCookbook.getDescription();
			mOriginalPrivate = loadedCookbook.isPrivateCookbook();
			mOriginalSelectedStdBg = loadedCookbook.getDefaultCoverPictureId();

			// A stored picture url is added as the previous camera image before selection, so
			// setSelectedTitleImage can select it; the returned type becomes the baseline for
			// change detection.
			if (!TextUtils.isEmpty(loadedCookbook.getPictureUrl())) {
				mTitleImagesAdapter.setPreviousCameraImage(loadedCookbook.getPictureUrl());
			}

			mOriginalImageSelectionType = mTitleImagesAdapter.setSelectedTitleImage(loadedCookbook.getPictureUrl(), mOriginalSelectedStdBg);
		}

		mTitleEdit.setText(mOriginalTitle);
		mDescriptionEdit.setText(mOriginalDescription);

		// mOriginalPrivate is boxed and is unboxed here; both branches above assign it.
		mPrivateSwitch.setChecked(mOriginalPrivate);
	}

	@Override
	public void onSaveInstanceState(Bundle saveInstanceState) {
		// Saves what is on screen, not the originals, so unsaved edits and the selected image
		// position survive recreation.
		saveInstanceState.putString(SAVED_INSTANCE_TITLE, mTitleEdit.getText().toString());
		saveInstanceState.putString(SAVED_INSTANCE_DESCRIPTION, mDescriptionEdit.getText().toString());
		saveInstanceState.putBoolean(SAVED_INSTANCE_PRIVATE, mPrivateSwitch.isChecked());
		saveInstanceState.putInt(SAVED_INSTANCE_SELECTED_BG, mTitleImagesAdapter.getSelectedImagePosition());
		saveInstanceState.putBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, mHasTakenNewImage);
		super.onSaveInstanceState(saveInstanceState);
	}

	/**
	 * Each getter falls back to the value currently shown, so a missing key leaves the
	 * cookbook-filled value in place.
	 */
	private void setTextsFromSavedInstance(Bundle saveInstanceState) {
		mTitleEdit.setText(saveInstanceState.getString(SAVED_INSTANCE_TITLE, mTitleEdit.getText().toString()));
		mDescriptionEdit.setText(saveInstanceState.getString(SAVED_INSTANCE_DESCRIPTION, mDescriptionEdit.getText().toString()));
		mPrivateSwitch.setChecked(saveInstanceState.getBoolean(SAVED_INSTANCE_PRIVATE, mPrivateSwitch.isChecked()));

		mHasTakenNewImage = saveInstanceState.getBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE);
		// The captured image itself is not in the bundle; CameraHelper rebuilds it without a uri.
		// It is added before the selected position is restored, so that position can refer to it.
		if (mHasTakenNewImage) {
			mTitleImagesAdapter
					.addNewCameraImage(CameraHelper.getScaledAndCropedBitmap(1, getActivity().getApplicationContext()));
		}

		mTitleImagesAdapter.setSelectedImagePosition(saveInstanceState.getInt(SAVED_INSTANCE_SELECTED_BG, mTitleImagesAdapter.getSelectedImagePosition()));
		mTitleImagesAdapter.notifyDataSetChanged();
	}

	private KSCookbook loadCookbook(String objectId) {
		return this.mProfileManager.getCookbookOfCurrentUser(objectId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with the capture request code is handled; a uri in the result
		// is used as the image source, otherwise CameraHelper builds the bitmap without one.
		if ((requestCode == ACTIVITY_RESULT_IMAGE_CAPTURE) && (resultCode == Activity.RESULT_OK)) {
			mHasTakenNewImage = true;
			if (data != null && data.getData() != null) {
				mTitleImagesAdapter.addNewCameraImage(CameraHelper.getScaledAndCropedBitmap(data.getData(), 1, getActivity()
						.getApplicationContext()));
			} else {
				mTitleImagesAdapter.addNewCameraImage(CameraHelper.getScaledAndCropedBitmap(1, getActivity().getApplicationContext()));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The fragment is registered through CustomToolbarHelper in updateToolbar; every click
		// forwarded here closes the form without saving.
		closeFragmentWithMessage(R.string.technical_not_set);
	}

	@OnClick(R.id.edit_cookbook_make_visible)
	void onMakePublicClicked() {
		// Type 4 is echoed back to onPositiveButtonPressed, where it selects the make-public
		// branch.
		StandardDialog d = new StandardDialog();
		d.setDialogData(4, R.string.dialog_make_cookbook_visible_title, R.string.dialog_make_cookbook_visible_detail,
				R.string.dialog_yes, R.string.dialog_no);
		d.setCallback(this);
		d.show(mFm, StandardDialog.TAG);
		// Force show the dialog immediately
		mFm.executePendingTransactions();
	}

	@Override
	public void onPositiveButtonPressed(int type) {
		// The type is the value given to setDialogData: 3 comes from deleteCookbook and 4 from
		// onMakePublicClicked. The missing-title dialog uses 2 and matches no case, so it does
		// nothing.
		switch (type) {
			case 3:
				// Both actions need a stored cookbook with an objectId, so nothing happens in
				// create mode. The Parse delete and save calls block and throw ParseException; a
				// failure shows a snackbar and leaves the form open.
				if ((mCookbook != null) && (mCookbook.getObjectId() != null)) {
					try {
						mCookbook.delete();
						// The result is reported before closing, so the caller learns of the
						// deletion even though the fragment goes away.
						setResult(ACTIVITY_RESULT_DELETE);
						closeFragmentWithMessage(R.string.message_cookbook_deleted);
					} catch (ParseException e) {
						Timber.e(e, "Error deleting cookbook");
						SnackbarHelper.show(getView(), R.string.error_message_delete_cookbook);
					}
				}
				break;
			case 4:
				if ((mCookbook != null) && (mCookbook.getObjectId() != null)) {
					try {
						mCookbook.setIsPrivateCookbook(false);
						mCookbook.save();
						closeFragmentWithMessage(R.string.message_cookbook_made_public);
					} catch (ParseException e) {
						Timber.e(e, "Error making cookbook public");
						SnackbarHelper.show(getView(), R.string.error_message_make_cookbook_public);
					}
				}
				break;

		}
	}

	@Override
	public void onNegativeButtonPressed(int type) {
		// nothing to do
	}

	/**
	 * Reuses the host activity's launch intent as the result data and adds the new title only for
	 * ACTIVITY_RESULT_TITLE_CHANGED. With a target fragment, the result goes straight to its
	 * onActivityResult under ACTIVITY_RESULT_EDIT_COOKBOOK; otherwise it is set on the activity.
	 */
	private void setResult(int result) {
		Intent data = getActivity().getIntent();
		if (result == ACTIVITY_RESULT_TITLE_CHANGED) {
			data.putExtra(COOKBOOK_TITLE, mTitleEdit.getText().toString());
		}

		if (getTargetFragment() != null) {
			getTargetFragment().onActivityResult(ACTIVITY_RESULT_EDIT_COOKBOOK, result, data);
		} else {
			getActivity().setResult(result, data);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		// Unknown item ids report the click as not consumed.
		boolean result = true;

		switch (menuItem.getItemId()) {
			case R.id.action_submit:
				submitCookbook();
				break;
			case R.id.action_delete_cookbook:
				deleteCookbook();
				break;
			default:
				result = false;
		}

		return result;
	}

	void deleteCookbook() {
		StandardDialog d = new StandardDialog();
		d.setDialogData(3, R.string.edit_cookbook_delete_cookbook, R.string.dialog_delete_cookbook, R.string.dialog_yes,
				R.string.dialog_no);
		d.setCallback(this);
		d.show(mFm, StandardDialog.TAG);
		// Force show the dialog immediately
		mFm.executePendingTransactions();
	}

	public void submitCookbook() {
		// A title that is empty after trimming opens a one-button dialog instead of saving, but
		// the stored title is not trimmed: "  " is rejected, while " Pasta " is saved with its
		// spaces.
		if ((mTitleEdit != null) && (mTitleEdit.getText().toString().trim().length() > 0)) {

			// With nothing changed, the form closes with the saved message and makes no network
			// call.
			if (!checkHasInteracted()) {
				closeFragmentWithMessage(R.string.message_cookbook_saved);
			} else {
				displayProgressDialog();

				if (mIsCreateMode) {
					// Create mode builds a fresh KSCookbook here; edit mode updates the one loaded
					// in onCreate. Both set the owner to the current user.
					mCookbook = new KSCookbook();
				}

				mCookbook.setTitle(mTitleEdit.getText().toString());
				mCookbook.setDescription(mDescriptionEdit.getText().toString());

				mCookbook.setOwner(mUserService.getUser());

				// Only create mode takes privacy from the switch; in edit mode privacy changes
				// only through the make-public dialog, and the cover goes through
				// saveImageWithCallback.
				if (mIsCreateMode) {
					mCookbook.setIsPrivateCookbook(mPrivateSwitch.isChecked());
					saveCookbook();
				} else {
					saveImageWithCallback();
				}
			}
		} else {

			StandardDialog d = new StandardDialog();
			d.setDialogData(2, R.string.dialog_standard_title, R.string.dialog_missing_cookbook_title,
					R.string.dialog_ok);
			d.setCallback(this);
			d.show(mFm, StandardDialog.TAG);
			// Force show the dialog immediately
			mFm.executePendingTransactions();
		}
	}

	/**
	 * A standard background index above -1 replaces any stored picture. A camera bitmap selected
	 * as title image 0 is uploaded first, and saving continues in the upload callback while
	 * progress percentages are posted as StatusUpdateEvent.progress. Any other selection saves
	 * without touching the cover.
	 */
	public void saveImageWithCallback() {
		if (mTitleImagesAdapter.getSelectedStdBg() > -1) {
			mCookbook.setDefaultCoverPictureId(mTitleImagesAdapter.getSelectedStdBg());
			mCookbook.removePicture();
			saveCookbook();
		} else if (mTitleImagesAdapter.getCurrentCameraBitmap() != null && mTitleImagesAdapter.getSelectedTitleImage() == 0) {
			mCookbook.uploadAndAddImage(mTitleImagesAdapter.getCurrentCameraBitmap(), new SaveCallback() {
				@Override
				public void done(ParseException e) {
					saveCookbook(e);
				}
			}, new ProgressCallback() {
				@Override
				public void done(Integer percentDone) {
					mEventBus.post(StatusUpdateEvent.progress(percentDone));
				}
			});
		} else {
			saveCookbook();
		}
	}

	protected void saveCookbook() {
		saveCookbook(null);
	}

	/**
	 * A non-null upload exception is rethrown, so upload and save failures share one error path,
	 * and both paths post StatusUpdateEvent.finished. In create mode mOriginalTitle is "", so any
	 * accepted title such as "Soups" differs and reports ACTIVITY_RESULT_TITLE_CHANGED.
	 */
	protected void saveCookbook(ParseException e) {
		try {
			if (e != null) {
				throw e;
			}

			mCookbook.save();

			mEventBus.post(StatusUpdateEvent.finished());

			if (!mCookbook.getTitle().equals(mOriginalTitle)) {
				setResult(ACTIVITY_RESULT_TITLE_CHANGED);
			}

			closeFragmentWithMessage(R.string.message_cookbook_saved);
		} catch (ParseException p) {
			Timber.e(p, "Error saving cookbook");
			mEventBus.post(StatusUpdateEvent.finished());
			SnackbarHelper.show(getView(), R.string.error_message_saving_cookbook);
		}
	}

	private boolean checkHasInteracted() {
		// Returns false only when title, description and image selection type all equal their
		// originals; a changed privacy switch alone does not count.
		return !(mTitleEdit.getText().toString().equals(mOriginalTitle) && mDescriptionEdit.getText().toString().equals(mOriginalDescription) && mOriginalImageSelectionType
				.equals(mTitleImagesAdapter.getSelectedImageType()));
	}

	private void displayProgressDialog() {
		// The dialog is tagged so that maybeRestoreProgressDialog can find it after recreation.
		mProgressDialog = ProgressDialog.createDialog(R.string.edit_cookbook_saving, 1);
		mProgressDialog.show(mFm, ProgressDialog.TAG);
		// Force show the dialog immediately
		mFm.executePendingTransactions();
	}

	private void maybeRestoreProgressDialog() {
		mProgressDialog = (ProgressDialog)mFm.findFragmentByTag(ProgressDialog.TAG);
	}

	/**
	 * The snackbar is shown on this fragment's view before closing; tablets dismiss the dialog,
	 * while phones go back through the activity's back handling.
	 */
	private void closeFragmentWithMessage(@StringRes int messageRes) {
		SnackbarHelper.show(getView(), messageRes);

		if (mIsTablet) {
			dismiss();
		} else {
			getActivity().onBackPressed();
		}
	}

	/**
	 * A null cookbook leaves the arguments unset, so the new fragment opens in create mode.
	 */
	public static CookbookEditFragment createEditCookbookFragment(KSCookbook loadedCookbook) {

		CookbookEditFragment frg = new CookbookEditFragment();

		if (loadedCookbook != null) {
			Bundle b = new Bundle();
			b.putString(EXTRA_ACTIVITY_COOKBOOK_UID, loadedCookbook.getObjectId());
			frg.setArguments(b);
		}

		return frg;
	}

	/**
	 * Starts CookbookEditActivity from the given fragment for a result under
	 * ACTIVITY_RESULT_EDIT_COOKBOOK, and adds the objectId under the "ACTIVITY_COOKBOOK_UID" extra
	 * when a cookbook is given.
	 */
	public static void launchEditCookbook(BaseFragment context, KSCookbook loadedCookbook) {
		Intent intent = new Intent(context.getActivity(), CookbookEditActivity.class);

		if (loadedCookbook != null) {
			intent.putExtra("ACTIVITY_COOKBOOK_UID", loadedCookbook.getObjectId());
		}

		context.startActivityForResult(intent, CookbookEditFragment.ACTIVITY_RESULT_EDIT_COOKBOOK);
	}

	@Override
	public String getPageName() {
		return "PAGE_SOCIAL_ADD_EDIT_COOKBOOK";
	}
}
