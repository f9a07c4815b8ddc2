/*
 * Screen for editing the text and image of a single recipe step, started for a result from a
 * fragment. onCreate restores the text, the step position and whether a new picture was taken,
 * using saved state first and then the launch intent. Pressing back either returns the changed
 * text at once, or, when a new picture exists, saves it through RecipeService and waits. The wait
 * ends in one of two sticky event handlers, which build the result for the success or the failure
 * case. The result extras are "stepText", "stepPosition" and, after a successful upload,
 * "stepImageUrl".
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ImageSavedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.util.ImageHelper;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import de.greenrobot.event.Subscribe;

import javax.inject.Inject;

public class RecipeEditStepDetailActivity extends NavDrawerActivity {

    /**
     * Saved-state key for mHasTakenNewImage; it lets the picture taken before a rotation be
     * reloaded.
     */
    static final String EXTRA_STEP_DETAIL_HAS_TAKE_PICTURE = "extra_step_detail_has_take_picture";
    /**
     * Saved-state key for mInitialText, so that change detection still compares against the text
     * shown when the screen first opened.
     */
    static final String EXTRA_INITIAL_STEP_DETAIL_TEXT = "extra_initial_step_detail_text";

    @Inject
    RecipeService mRecipeService;

    @Bind(R.id.edit_recipe_step_text_edit) EditText mEditStepText;

    @Bind(R.id.camera) View mCamera;
    @Bind(R.id.upload_title) TextView mUploadTitle;
    @Bind(R.id.images_list_item_image) ImageView mCameraImage;

    /**
     * Bitmap currently shown in the image view; it is kept so it can be recycled before it is
     * replaced.
     */
    Bitmap mCameraImageBitmap = null;

    /**
     * True once a camera or picker result has been shown; back then uploads the image instead of
     * returning at once.
     */
    boolean mHasTakenNewImage;
    String mInitialImage;
    /**
     * Baseline for detecting edits; back returns text only when the current text differs from it.
     */
    String mInitialText;
    int mStepPos;

    /**
     * recipeId is stored only so that the upload in onBackPressed can name the recipe; stepPos is
     * echoed back so the caller knows which step changed.
     */
    public static void startEditForResult(Fragment fragment, String recipeId, int requestCode, int stepPos, String stepDetailText, String stepDetailImageUrl) {
        Intent intent = new Intent(fragment.getActivity(), RecipeEditStepDetailActivity.class);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("stepText", stepDetailText);
        intent.putExtra("stepImageUrl", stepDetailImageUrl);
        intent.putExtra("stepPosition", stepPos);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);

        setContentView(R.layout.activity_edit_recipe_step_detail);
        ButterKnife.bind(this);

        initPage(2, R.string.recipe_edit_step_detail_activity_title);

        mUploadTitle.setText(R.string.recipe_edit_upload_step_image);
        Intent intent = getIntent();

        // Saved state takes priority over the intent, because after recreation the user's edits
        // are newer than the launch extras.
        if (savedInstanceState != null) {
            mEditStepText.setText(savedInstanceState.getString("stepText"));
            mHasTakenNewImage = savedInstanceState.getBoolean(EXTRA_STEP_DETAIL_HAS_TAKE_PICTURE);
        } else if (intent.hasExtra("stepText")) {
            mEditStepText.setText(intent.getStringExtra("stepText"));
            mHasTakenNewImage = false;
        } else {
            // The tracking event is sent only when no "stepText" extra was given, with the
            // position defaulting to 0.
            TrackEvent.event("PAGE_RECIPECREATION_STEP_DETAIL")
                    .add("item", intent.getIntExtra("stepPosition", 0))
                    .post();
        }
        // On first creation the baseline is whatever text was just placed in the field, which is
        // possibly empty.
        mInitialText = savedInstanceState != null ? savedInstanceState.getString(EXTRA_INITIAL_STEP_DETAIL_TEXT)
                : mEditStepText.getText().toString();

        // Places the cursor after the existing text.
        mEditStepText.setSelection(mEditStepText.getText().length());
        mStepPos = savedInstanceState != null ? savedInstanceState.getInt("stepPosition") : intent.getIntExtra("stepPosition", 0);

        // After recreation with a taken picture, the image is reloaded from storage and the
        // original URL is not used; mInitialImage then stays null.
        if (mHasTakenNewImage) {
            setImageFromStorage(null);
        } else if (intent.hasExtra("stepImageUrl")) {
            mInitialImage = intent.getStringExtra("stepImageUrl");

            // An empty URL clears any image the view shows instead of trying to load nothing.
            if (TextUtils.isEmpty(mInitialImage)) {
                ImageLoaderWrapper.reset(mCameraImage);
            } else {
                ImageLoaderWrapper.loadIfUrlChanged(mInitialImage, mCameraImage);
            }
        }
        updateImageDescription();
    }

    /**
     * Hides the upload hint whenever there is a new picture or an existing non-empty image URL.
     */
    private void updateImageDescription() {
        if (mHasTakenNewImage || !TextUtils.isEmpty(mInitialImage)) {
            mUploadTitle.setVisibility(View.GONE);
        } else {
            mUploadTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(EXTRA_INITIAL_STEP_DETAIL_TEXT, mInitialText);
        outState.putString("stepText", mEditStepText.getText().toString());
        outState.putBoolean(EXTRA_STEP_DETAIL_HAS_TAKE_PICTURE, mHasTakenNewImage);
        outState.putInt("stepPosition", mStepPos);
        // The custom keys are written before the superclass call, which saves the view state.
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns only when the text changed. The comparison uses the untrimmed text, but the result
     * is trimmed: an initial "Boil" edited to "Boil " counts as changed and returns "Boil".
     * Without a change no result is set, so the caller gets the default cancelled result.
     */
    private void returnOnBackPressed() {
        if (!mInitialText.equals(mEditStepText.getText().toString())) {
            Intent intent = new Intent();
            intent.putExtra("stepText", mEditStepText.getText().toString().trim());
            intent.putExtra("stepPosition", mStepPos);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }

    /**
     * Without a new picture, or if the scaled bitmap is null, the screen closes at once. Otherwise
     * it shows a progress dialog and starts the save, and the screen stays open until
     * onStepImageSaved or onStepImageSaveError runs.
     */
    @Override
    public void onBackPressed() {
        if (!mHasTakenNewImage) {
            returnOnBackPressed();
        } else {
            Bitmap image = ImageHelper.getScaledAndCropedBitmap(RecipeEditStepDetailActivity.this, ImageHelper.CAMERA_IMAGE_TYPE_STEP);
            if (image != null) {
                displayProgressDialog(R.string.edit_cookbook_saving);
                mRecipeService.saveParseImage(getIntent().getStringExtra("recipeId"), image);
            } else {
                returnOnBackPressed();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful image-capture request updates the picture; a cancelled capture keeps
        // the previous state.
        if (requestCode == ImageHelper.REQUEST_CODE_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                setImageFromStorage(data);
            }
        }
    }

    /**
     * Called with null data when restoring after recreation, and with the activity result after a
     * capture.
     */
    private void setImageFromStorage(Intent data) {
        mHasTakenNewImage = true;
        if (mCameraImageBitmap != null) {
            // The old bitmap is recycled before the next one is loaded, so two full bitmaps are
            // not held at the same time.
            mCameraImageBitmap.recycle();
            mCameraImageBitmap = null;
        }
        mCameraImageBitmap = ImageHelper.getCameraBitmap(data, this, ImageHelper.CAMERA_IMAGE_TYPE_STEP);
        mCameraImage.setImageBitmap(mCameraImageBitmap);
        updateImageDescription();
    }

    @OnClick(R.id.step_datail_image) protected void takePicture() {
        ImageHelper.startUploadImageIntent(RecipeEditStepDetailActivity.this, ImageHelper.CAMERA_IMAGE_TYPE_STEP);
    }

    /**
     * Being sticky, the event still arrives if it was posted while this activity was not
     * registered; removing it stops it from being delivered again to a later screen.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true) public void onStepImageSaved(ImageSavedEvent imageSavedEvent) {
        mEventBus.removeStickyEvent(ImageSavedEvent.class);
        Intent intent = new Intent();
        // The uploaded image location is always returned, while the text is added only when it
        // differs from the baseline.
        intent.putExtra("stepImageUrl", imageSavedEvent.mImageFile);
        if (!mInitialText.equals(mEditStepText.getText().toString())) {
            intent.putExtra("stepText", mEditStepText.getText().toString().trim());
        }
        intent.putExtra("stepPosition", mStepPos);
        setResult(Activity.RESULT_OK, intent);
        // Calls the superclass directly, because this class's onBackPressed would start another
        // upload.
        super.onBackPressed();
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true) public void onStepImageSaveError(ImageSavedEvent.FailedSavedImageEvent imageSavedEvent) {
        // The failure event is cleared the same way, and the screen then closes as if no picture
        // had been taken.
        mEventBus.removeStickyEvent(ImageSavedEvent.FailedSavedImageEvent.class);
        // Closes returning only the text, if it changed.
        returnOnBackPressed();
    }

    private void displayProgressDialog(int progressTitleResourceId) {
        ProgressDialog progressDialog = ProgressDialog.createDialog(progressTitleResourceId, 1);
        FragmentManager mFm = getSupportFragmentManager();
        progressDialog.show(mFm, ProgressDialog.TAG);
        // Running pending transactions shows the dialog at once, before the upload work goes on.
        mFm.executePendingTransactions();
    }
}
