/*
 * Screen for editing the user's profile: nickname, email display, password and profile picture. It
 * forwards actions to an EditProfileContract presenter created and injected in
 * createPresenterInstance, and that presenter calls back into the ViewMethods to switch between
 * loading, error and content views and to show progress. Data is requested on every resume, with
 * the content hidden until updateUser arrives. Leaving with back saves the nickname, and picture
 * changes go through a capture or pick step, then a crop step, each reported in onActivityResult
 * before the upload is handed to the presenter.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.ui.dialog.ProfilePictureOptionsDialog;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.image.ImageCropperActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.feature.common.view.ProfilePictureView;

public class EditProfileActivity extends BaseViewActivity<EditProfileContract.PresenterMethods> implements TrackEvent.TrackablePage, EditProfileContract.ViewMethods {

    /**
     * Bundle key for the email text kept across recreation.
     */
    private static String EXTRA_EMAIL = "EXTRA_EMAIL";

    @BindView(R.id.profile_picture_view) ProfilePictureView mProfilePictureView;
    @BindView(R.id.fragment_profile_edit_nickname) TextView mUsername;
    @BindView(R.id.fragment_profile_edit_email) TextView mEmail;
    @BindView(R.id.loading_stub) ViewStub mLoadingStub;
    @BindView(R.id.error_stub) ViewStub mErrorStub;
    @BindView(R.id.container) ScrollView mViewContainer;
    @BindView(R.id.upload_progress_indicator) View mUploadProgressIndicator;

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    public static void launch(Context context) {
        Intent launchIntent = new Intent(context, EditProfileActivity.class);
        context.startActivity(launchIntent);
    }

    public static void launchForResult(Activity activity) {
        Intent launchIntent = new Intent(activity, EditProfileActivity.class);
        // The caller's onActivityResult receives request code 542; an empty nickname on exit
        // returns a message under "activity_result_ep_message".
        activity.startActivityForResult(launchIntent, 542);
    }

    @Override
    public EditProfileContract.PresenterMethods createPresenterInstance() {
        EditProfilePresenter presenter = new EditProfilePresenter();
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the reverse transition in onBackPressed.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

        setContentView(R.layout.activity_empty_with_toolbar_viewstub);

        // The shared layout holds a stub that is inflated with this page's content before
        // ButterKnife binds, so every bound view exists at bind time.
        ViewStub container = (ViewStub) findViewById(R.id.view_container);
        container.setLayoutResource(R.layout.viewstub_edit_profile);
        container.inflate();
        initPage(2, R.string.action_edit_profile);

        mUnbinder = ButterKnife.bind(this);
        // Restores the email text saved in onSaveInstanceState; the nickname is not saved this
        // way.
        if (savedInstanceState != null) {
            mEmail.setText(savedInstanceState.getString(EXTRA_EMAIL));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Content stays hidden until updateUser shows it or an error state takes its place.
        ViewHelper.makeGone(mViewContainer);
        getPresenter().onUpdateDataRequested();

        // The activity's reference is cleared in onDestroy, so after recreation the dialog is
        // found again by tag, letting dismissUpdateInProgress still close it.
        restoreProgressDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // no options menu on this page
        return false;
    }

    @Override
    public void onBackPressed() {
        // The nickname is only submitted when the presenter reports its data as loaded; the
        // activity finishes either way.
        if (getPresenter().isLoaded()) {
            submit();
        }
        finish();
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_EMAIL, mEmail.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        mProgressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the camera and the file chooser use 815, so either result saves the image and then
        // opens the cropper, whose result comes back under 937.
        if (requestCode == 815 && resultCode == RESULT_OK) {
            ImageInfo imageInfo = new ImageInfo(10);
            ImageHelper.saveCameraBitmap(data, this, imageInfo);
            startCroppingActivity();
        }

        if (requestCode == 937) {
            if (resultCode == RESULT_OK) {
                getPresenter().uploadProfilePicture();
            } else if (resultCode == 354) {
                SnackbarHelper.show(this, R.string.profile_picture_not_processed);
                ImageHelper.deleteTemporaryImageFile(this, new ImageInfo(10));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCroppingActivity() {
        ImageCropperActivity.launchForResult(this, 10);
    }

    @Override
    public void updateUser(UserUiModelSuccess user) {
        ViewHelper.makeGone(mErrorStub, mLoadingStub);
        ViewHelper.makeVisible(mViewContainer);

        mProfilePictureView.setUser(user);
        // The nickname is filled only while the field is empty, so text typed before a reload is
        // kept, while the email is passed on every update.
        if (FieldHelper.isEmpty(mUsername.getText())) {
            ViewHelper.setIfNotEmpty(mUsername, user.getUsername());
        }
        ViewHelper.setIfNotEmpty(mEmail, user.getEmail());
    }

    @OnClick(R.id.fragment_profile_edit_change_password)
    void onChangePassword() {
        ChangePasswordFragment dialog = new ChangePasswordFragment();
        dialog.setPresenter(getPresenter());
        dialog.show(getSupportFragmentManager(), ChangePasswordFragment.TAG);
    }

    @OnClick(R.id.profile_picture_view)
    void onProfilePicClicked() {
        ProfilePictureOptionsDialog.getDialog(getPresenter().userHasImage())
                .show(getSupportFragmentManager(), "ProfilePictureOptionsDialog");
    }

    @OnFocusChange(R.id.fragment_profile_edit_nickname)
    public void onUsernameInputFocus(View v, boolean focus) {
        if (focus) {
            // Scrolls the nickname field to the top of the scroll view when it gains focus.
            mViewContainer.smoothScrollTo(0, mUsername.getTop());
        }
    }

    @Override
    public void showLoadingIndicator() {
        ViewHelper.makeGone(mErrorStub, mViewContainer);
        // A ViewStub leaves its parent once inflated, so a non-null parent means this is the first
        // call and it must be inflated; later calls just show the inflated view.
        if (mLoadingStub.getParent() != null) {
            mLoadingStub.inflate();
        } else {
            ViewHelper.makeVisible(mLoadingStub);
        }
    }

    private void submit() {
        // An empty nickname is not saved; instead the result carries an error message for the
        // caller.
        if (TextUtils.isEmpty(mUsername.getText())) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("activity_result_ep_message", getString(R.string.error_message_name_is_empty));
            setResult(RESULT_OK, returnIntent);
        } else {
            getPresenter().saveUsername(mUsername.getText().toString());
        }
    }

    @Override
    public void showErrorLoadingUser() {
        ViewHelper.makeGone(mLoadingStub);
        if (mErrorStub.getParent() != null) {
            mErrorStub.inflate();
            // The retry listener is attached only on the first inflation, since the button exists
            // only after it.
            ButterKnife.findById(this, R.id.btn_try_again).setOnClickListener(v -> getPresenter().retryLoading());
        } else {
            ViewHelper.makeVisible(mErrorStub);
        }
    }

    private void displayProgressDialog(int msg, int cancelable) {
        mProgressDialog = ProgressDialog.createDialog(msg, cancelable);
        mProgressDialog.show(getSupportFragmentManager(), ProgressDialog.TAG);
        // Runs the fragment transaction now so the dialog can be found by tag at once, which
        // restoreProgressDialog relies on.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void restoreProgressDialog() {
        mProgressDialog = (ProgressDialog) getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG);
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showUpdateInProgress() {
        displayProgressDialog(R.string.edit_cookbook_saving, 2);
    }

    @Override
    public void dismissUpdateInProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showImageUploadInProgress() {
        ViewHelper.makeVisible(mUploadProgressIndicator);
    }

    @Override
    public void dismissImageUploadInProgress() {
        ViewHelper.makeGone(mUploadProgressIndicator);
    }

    @Override
    public void chooseImageFromFiles() {
        // Both routes pass a save location built from the same ImageInfo that the crop step and
        // the temporary file deletion also use.
        Intent chooseFromFiles = ImageHelper.getChooseImageFromFilesIntent(ImageHelper.getImageSaveUri(this,
                new ImageInfo(10)));
        startActivityForResult(chooseFromFiles, 815);
    }

    @Override
    public void takeNewPicture() {
        Intent takePicture = ImageHelper.getTakePictureIntent(ImageHelper.getImageSaveUri(this,
                new ImageInfo(10)));
        startActivityForResult(takePicture, 815);
    }

    @Override
    public String getPageName() {
        return "PAGE_SOCIAL_PROFILE_SETTINGS";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
        return trackEvent;
    }
}
