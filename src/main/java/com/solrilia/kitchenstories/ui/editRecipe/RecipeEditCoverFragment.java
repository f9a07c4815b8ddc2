/*
 * Lets the user choose a recipe cover from a list of default images or a camera photo. Arguments
 * set by newInstance (mode, recipeId, imageUrl, defaultImage, isSplittedScreen) decide the first
 * selection in onViewCreated; saved state restores the photo flag, the uploaded image name and the
 * selection. In the creation flow the done button passes the chosen type to
 * RecipeEditDetailsActivity and closes the host. In split mode, adapter changes post sticky update
 * events and a new photo is saved through RecipeService behind a progress dialog, which the sticky
 * ImageSavedEvent subscribers dismiss. isUpdated compares the current selection with
 * mOriginalSelection, and updateArguments resets that baseline.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.event.ImageSavedEvent;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.event.StartImageCaptureEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.CoverImageAdapter;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.util.ImageHelper;
import com.solrilia.kitchenstories.ui.widget.util.ContentChangedObserver;

import de.greenrobot.event.Subscribe;

import javax.inject.Inject;

public class RecipeEditCoverFragment extends BaseFragment implements TrackEvent.TrackablePage, RecipeEditSplitableFragment {

    /**
     * Keys for the saved-instance bundle, written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String BUNDLE_SELECTED_BG = "saved_instance_selected_bg";
    private static final String BUNDLE_HAS_TAKEN_NEW_IMAGE = "saved_instance_has_taken_new_image";
    private static final String BUNDLE_UPLOADED_IMAGE = "uploaded_image";
    @Bind(R.id.btn_done)
    TextView mDone;

    @Inject
    RecipeService mRecipeService;

    @Bind(R.id.recipe_edit_cover_list)
    RecyclerView mCoverList;

    private CoverImageAdapter mCoverAdapter;
    private boolean mHasTakenNewImage;
    /**
     * Read from the "mode" argument. Value 2 hides the done button and picks the edit page name;
     * the adapter gets a flag that is true only for 1.
     */
    private int mMode;
    private boolean mIsSplitMode;
    /**
     * Baseline for isUpdated. In this code -1 goes with the camera image: onViewCreated reloads
     * the camera bitmap for it, and updateArguments stores -1 when the camera image is selected.
     */
    private int mOriginalSelection;
    /**
     * File name from the last ImageSavedEvent; null until a save succeeds or after
     * updateArguments.
     */
    private String mUploadedImage;

    private ProgressDialog mProgressDialog;
    private ContentChangedObserver mObserver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before anything uses mRecipeService.
        KitchenStoriesApp.get(getActivity()).createScopedModules(new BaseActivityModule(getActivity())).inject(this);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_recipe_cover, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle data = getArguments();
        // getArguments() must be non-null, so the fragment has to be built through newInstance.
        mMode = data.getInt("mode");
        mIsSplitMode = data.getBoolean("isSplittedScreen");
        if(mMode == 2) {
            mDone.setVisibility(View.GONE);
        }
        mCoverList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCoverAdapter = new CoverImageAdapter(5, Constants.DEFAULT_RECIPE_GRID_IMAGES, getContext(), mMode == 1);
        mCoverList.setAdapter(mCoverAdapter);
        mOriginalSelection = data.getInt("defaultImage");
        String imageUrl = data.getString("imageUrl");
        // On first creation one of three cases applies. For example, imageUrl "x" with
        // defaultImage 0 shows the previous image at slot 0; defaultImage -1 rebuilds the camera
        // bitmap through ImageHelper; any other value selects that default image.
        if (savedInstanceState == null) {
            if (!TextUtils.isEmpty(imageUrl) && mOriginalSelection == 0) {
                mCoverAdapter.setPreviousCameraImage(imageUrl, mOriginalSelection);
            } else if (mOriginalSelection == -1) {
                mCoverAdapter.addNewCameraImage(ImageHelper.getScaledAndCropedBitmap(getActivity(), ImageHelper.CAMERA_IMAGE_TYPE_RECIPE));
            } else {
                mCoverAdapter.setSelectedTitleImage(mOriginalSelection);
            }
        } else {
            // On recreation the earlier URL image is added again. The camera bitmap is re-added
            // only if a photo was taken before the state was saved. Then the saved selection wins,
            // falling back to the adapter's current type.
            if (!TextUtils.isEmpty(imageUrl) && mOriginalSelection == 0) {
                mCoverAdapter.setPreviousCameraImage(imageUrl, mOriginalSelection);
            }
            mHasTakenNewImage = savedInstanceState.getBoolean(BUNDLE_HAS_TAKEN_NEW_IMAGE);
            mUploadedImage = savedInstanceState.getString(BUNDLE_UPLOADED_IMAGE);
            if (mHasTakenNewImage) {
                mCoverAdapter.addNewCameraImage(ImageHelper.getScaledAndCropedBitmap(getActivity(), ImageHelper.CAMERA_IMAGE_TYPE_RECIPE));
            }
            mCoverAdapter.setSelectedImagePosition(savedInstanceState.getInt(BUNDLE_SELECTED_BG, mCoverAdapter.getSelectedImageType()));
            // Refresh the list so the restored selection and images are drawn.
            mCoverAdapter.notifyDataSetChanged();
        }

        if(mIsSplitMode) {
            // Created only in split mode. Every later use of mObserver is behind the same
            // mIsSplitMode check.
            mObserver = new ContentChangedObserver() {
                @Override
                public void contentChanged() {
                    sendUpdateEvent();
                }
            };
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mIsSplitMode) {
            mCoverAdapter.registerAdapterDataObserver(mObserver);
            // Finds a progress dialog left from before recreation, so a late save event can still
            // dismiss it.
            mProgressDialog = (ProgressDialog)getFragmentManager().findFragmentByTag(ProgressDialog.TAG);
        }
    }

    @Override
    public void onPause() {
        if(mIsSplitMode) {
            // Unregistering while paused stops update events from the adapter; onResume registers
            // the observer again.
            mCoverAdapter.unregisterAdapterDataObserver(mObserver);
            mProgressDialog = null;
        }
        super.onPause();
    }

    public void sendUpdateEvent() {
        // Posted sticky so a subscriber that registers later still gets the latest update, tagged
        // with type 10 from getEditItemType.
        mEventBus.postSticky(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
    }

    @OnClick(R.id.btn_done)
    void onNextClicked() {
        if (mDone.isEnabled()) {
            int type = mCoverAdapter.getSelectedImageType();
            // Type 0 is turned into 1 before it is passed on: 0 becomes 1, and 3 stays 3.
            type = type == 0 ? 1 : type;
            RecipeEditDetailsActivity.startCreation(getActivity(), getActivity().getIntent().
                    getStringExtra("title"), type);
            TrackEvent.event("PAGE_EXIT_RECIPECREATION_ASSISTANT_PHOTO").
                    add("SELECTION", type).post();
            // The host closes after the details step starts; that step's back handling reopens the
            // cover step.
            getActivity().finish();
        }
    }

    @Override
    public String getPageName() {
        return mMode == 2 ? "PAGE_RECIPECREATION_PHOTO" : "PAGE_RECIPECREATION_ASSISTANT_PHOTO";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(BUNDLE_SELECTED_BG, mCoverAdapter.getSelectedImageType());
        outState.putBoolean(BUNDLE_HAS_TAKEN_NEW_IMAGE, mHasTakenNewImage);
        outState.putString(BUNDLE_UPLOADED_IMAGE, mUploadedImage);
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void startImageCapture(StartImageCaptureEvent event){
        ImageHelper.startUploadImageIntent(this, ImageHelper.CAMERA_IMAGE_TYPE_RECIPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful capture results are handled; anything else is ignored.
        if (requestCode == ImageHelper.REQUEST_CODE_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            mHasTakenNewImage = true;
            Bitmap newImage = ImageHelper.getCameraBitmap(data, getActivity(), ImageHelper.CAMERA_IMAGE_TYPE_RECIPE);
            mCoverAdapter.addNewCameraImage(newImage);
            // The update is posted in every mode, but the upload and its dialog run only in split
            // mode.
            sendUpdateEvent();
            if(mIsSplitMode) {
                displayProgressDialog(R.string.edit_cookbook_saving);
                mRecipeService.saveParseImage(getArguments().getString("recipeId"), newImage);
            }
        }
    }

    private void displayProgressDialog(@StringRes int resource) {
        FragmentManager fragmentManager = getFragmentManager();
        mProgressDialog = ProgressDialog.createDialog(resource, 1);
        mProgressDialog.show(fragmentManager, ProgressDialog.TAG);
        // Runs the show transaction now, so the dialog is attached before the save result can
        // arrive.
        fragmentManager.executePendingTransactions();
    }

    public static RecipeEditCoverFragment newInstance(int mode, String recipeId, String imageUrl, int selectionType, boolean isSplitScreen) {
        RecipeEditCoverFragment fragment = new RecipeEditCoverFragment();
        // The capacity 5 matches the five keys put below.
        Bundle data = new Bundle(5);
        data.putInt("mode", mode);
        data.putString("imageUrl", imageUrl);
        data.putString("recipeId", recipeId);
        data.putInt("defaultImage", selectionType);
        data.putBoolean("isSplittedScreen", isSplitScreen);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getEditItemType() {
        return 10;
    }

    @Override
    public boolean isUpdated(boolean isForceClean) {
        int currentSelection = mCoverAdapter.getSelectedImageType();
        // && binds tighter than ||. Original 2 and current 2 give false. Original 2 and current -1
        // give true. Original -1 and current -1 give true only after a photo was taken in this
        // session.
        return currentSelection != mOriginalSelection || mHasTakenNewImage && currentSelection == -1;
    }

    public int getSelectedImageType() {
        return mCoverAdapter.getSelectedImageType();
    }

    public String getUploadedImage() {
        return mUploadedImage;
    }

    @Subscribe(sticky = true)
    public void onStepImageSaved(ImageSavedEvent event){
        // Removed so the same sticky event is not delivered again when the fragment registers once
        // more.
        mEventBus.removeStickyEvent(ImageSavedEvent.class);
        mUploadedImage = event.mImageFile;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Subscribe(sticky = true)
    public void onStepImageSaveError(ImageSavedEvent.FailedSavedImageEvent error){
        // Removed for the same reason; a failure only closes the dialog and keeps mUploadedImage
        // as it was.
        mEventBus.removeStickyEvent(ImageSavedEvent.FailedSavedImageEvent.class);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void updateArguments(String recipeImage, int defaultImage) {
        // Stores -1 when the camera image is selected, otherwise defaultImage. For example, a
        // selection of 3 with defaultImage 3 stores 3. The baseline and flags are also reset, so
        // isUpdated reports no change until the user picks again.
        int selection = -1;
        Bundle arguments = getArguments();
        arguments.putString("imageUrl", recipeImage);
        if(getSelectedImageType() != -1) {
            selection = defaultImage;
        }
        arguments.putInt("defaultImage", selection);
        mUploadedImage = null;
        mOriginalSelection = selection;
        mHasTakenNewImage = false;
    }
}
