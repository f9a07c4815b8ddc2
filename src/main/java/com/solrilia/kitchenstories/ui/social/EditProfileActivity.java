/*
 * Runs the screen where the current user edits their profile. onCreate injects UserService, binds
 * the views and takes the user, fills the fields from the user unless the activity is being
 * restored, then prepares the profile picture and the birthday picker. Saving from the menu checks
 * the nickname, uploads a newly taken picture first if there is one, then copies the fields back
 * into the user and saves it in the background, closing the screen on success. Camera, location
 * lookup and the Facebook merge answer later through onActivityResult and the subscriber methods,
 * while a tagged ProgressDialog fragment tracks long work across recreation.
 */
package com.solrilia.kitchenstories.ui.social;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.AuthEvent;
import com.solrilia.kitchenstories.event.CurrentCityFoundEvent;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.social.user.ChangePasswordFragment;
import com.solrilia.kitchenstories.ui.util.CameraHelper;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ParseHelper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.util.LocationHelper;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ProgressCallback;
import com.parse.SaveCallback;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class EditProfileActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TrackEvent.TrackablePage {

    /**
     * Request code shared by startActivityForResult in doChangePhoto and the check in
     * onActivityResult; whichever app the user picks from the chooser returns under it.
     */
    private final static int ACTIVITY_RESULT_IMAGE_CAPTURE = 42;
    /**
     * Bundle key recording whether a new picture was taken, so that after recreation
     * profilePicHandling rebuilds that picture instead of loading the stored URL.
     */
    private static final String SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE = "SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE";
    @Bind(R.id.toolbar_layout)
    Toolbar toolbar;
    @Inject
    UserService mUserService;
    @Bind(R.id.fragment_profile_edit_user_picture)
    ImageView mProfilePic;
    @Bind(R.id.fragment_profile_edit_nickname)
    TextView mNickname;
    @Bind(R.id.fragment_profile_edit_firstname)
    TextView mFirstName;
    @Bind(R.id.fragment_profile_edit_lastname)
    TextView mLastName;
    @Bind(R.id.fragment_profile_edit_date_of_birth)
    TextView mDateOfBirth;
    @Bind(R.id.fragment_profile_edit_occupation)
    TextView mOccupation;
    @Bind(R.id.fragment_profile_edit_aboutme)
    TextView mAboutMe;
    @Bind(R.id.fragment_profile_edit_homepage)
    TextView mHomePage;
    @Bind(R.id.fragment_profile_edit_location)
    TextView mLocation;
    @Bind(R.id.fragment_profile_edit_location_btn)
    ImageButton mLocationBtn;
    @Bind(R.id.fragment_profile_edit_email)
    TextView mEmail;
    @Bind(R.id.profile_edit_merge_facebook)
    View mFacebookMergeButton;
    private DatePickerDialog mBirthDatePickerDialog;
    /**
     * Scaled and cropped picture the user picked; a non-null value makes submit upload it before
     * saving the user.
     */
    private Bitmap mTakenNewImage;
    /**
     * Only this flag goes into the saved state; the bitmap itself is rebuilt through CameraHelper
     * after recreation.
     */
    private boolean mHasTakenNewImage = false;
    private KSUser mUser;
    private ProgressDialog mProgressDialog;


    /* Activity lifecycle */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the use of mUserService below.
        mObjectGraph.inject(this);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

        // Set up view
        setContentView(R.layout.fragment_edit_profile);
        ButterKnife.bind(this);

        try {
            setSupportActionBar(toolbar);
        }
        // The Toolbar class may be unavailable; continue without it
        catch (NoClassDefFoundError e) {
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel);

        mUser = mUserService.getUser();
        if (mUser != null) {
            // This refreshes the user data from the server
            mUser.fetchInBackground();
        }

        // Fields are copied from the user only on a fresh start, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            setFields();
        }

        // Runs on every create, because the picture must be shown whether it comes from the stored
        // URL or from a newly taken image.
        profilePicHandling(savedInstanceState);

        initBirthDatePicker();

        setTitle(R.string.action_edit_profile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and hides the merge button once the user is a Facebook user.
        checkFacebookLinkVisibility();
        // Picks up a ProgressDialog that survived recreation so dismissProgressDialog can still
        // close it.
        restoreProgressDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_submit) {
            // store added fields
            submit();
            result = true;
        } else if (itemId == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is passed to ParseFacebookUtils first, whatever its request code, so
        // Facebook login results reach it.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACTIVITY_RESULT_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            mHasTakenNewImage = true;

            // A picker app returns the chosen image's Uri in data; the camera writes to the
            // EXTRA_OUTPUT file and may return no data, in which case the CameraHelper overload
            // without a Uri is used.
            if (data != null && data.getData() != null) {
                mTakenNewImage = CameraHelper.getScaledAndCropedBitmap(data.getData(),
                        3, getApplicationContext());
            } else {
                mTakenNewImage = CameraHelper.getScaledAndCropedBitmap(
                        3, this);
            }
            mProfilePic.setImageBitmap(mTakenNewImage);
        }


    }

    @Override
    public void onBackPressed() {
        // Slides the screen out to the bottom, the reverse of the appear_from_bottom transition
        // set in onCreate; logout and a successful save also leave through here.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, which the picture callback in submit relies on to
        // notice that the screen is gone.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, mHasTakenNewImage);

        super.onSaveInstanceState(outState);
    }

    /* Private methods */
    private void checkFacebookLinkVisibility() {
        // The button is visible only for users not yet linked to Facebook; mUser must be non-null
        // here.
        mFacebookMergeButton.setVisibility(mUser.isFacebookUser() ? View.GONE : View.VISIBLE);
    }

    @SuppressWarnings("deprecation")
    private void initBirthDatePicker() {
        // Disable keyboard functionality of input field. So user is forced to use DatePickerDialog
        mDateOfBirth.setInputType(InputType.TYPE_NULL);

        // Get date from model to set it as initial date in DatePickerDialog
        int year = 1984;
        // The default starting date is 1 July 1984; Calendar months are zero-based, so JULY is 6,
        // the same scale the dialog expects.
        int month = Calendar.JULY;
        int day = 1;
        // A stored birthday replaces the default; for example, 3 March 1990 gives year 1990, month
        // 2 and day 3.
        if (mUser != null && mUser.getBirthday() != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(mUser.getBirthday());

            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        }

        // The activity is its own listener, so onDateSet receives the chosen date.
        mBirthDatePickerDialog = new DatePickerDialog(this, this, year, month, day);
    }


    /* Button listeners from layout */
    @OnFocusChange(R.id.fragment_profile_edit_date_of_birth)
    void onBirthDateEditClick(boolean focused) {
        // Only gaining focus opens the dialog, and losing focus does nothing. Because the field
        // takes no keyboard input, focus is the only way to change it.
        if (focused) {
            mBirthDatePickerDialog.show();
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        // Only the date parts are set, and the time of day stays at the current time, which the
        // medium date format leaves out.
        newDate.set(year, monthOfYear, dayOfMonth);
        // The text uses the locale's medium date format, which saveUser parses back into a Date.
        mDateOfBirth.setText(formatDate(newDate.getTime()));
    }

    private void setFields() {
        // Each user value is passed to setIfNotEmpty; a null birthday reaches it as null through
        // formatDate.
        ViewHelper.setIfNotEmpty(mNickname, mUser.getNickname());
        ViewHelper.setIfNotEmpty(mFirstName, mUser.getFirstName());
        ViewHelper.setIfNotEmpty(mLastName, mUser.getLastName());
        ViewHelper.setIfNotEmpty(mDateOfBirth, formatDate(mUser.getBirthday()));
        ViewHelper.setIfNotEmpty(mOccupation, mUser.getOccupation());
        ViewHelper.setIfNotEmpty(mAboutMe, mUser.getTestimonial());
        ViewHelper.setIfNotEmpty(mHomePage, mUser.getWebsite());
        ViewHelper.setIfNotEmpty(mLocation, mUser.getLocation());
        ViewHelper.setIfNotEmpty(mEmail, mUser.getEmail());
    }

    @Nullable
    private String formatDate(@Nullable Date date) {
        // Returns null for a missing date; otherwise it uses the device's medium date format, such
        // as Jul 1, 1984 in a US English locale.
        return date == null ? null : DateFormat.getMediumDateFormat(this).format(date);
    }

    @OnClick(R.id.fragment_profile_edit_change_password)
    void onChangePassword() {
        ChangePasswordFragment dialog = new ChangePasswordFragment();
        dialog.show(getSupportFragmentManager(), ChangePasswordFragment.TAG);
    }

    @OnClick(R.id.fragment_profile_edit_logout)
    void onLogOut() {
        // The screen closes right after logOut is called, without waiting for a result.
        displayProgressDialog(R.string.progress_message_logging_out, 2);
        mUserService.logOut();
        onBackPressed();
    }


    /* Button listeners from facebook merge button in layout */
    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.profile_edit_merge_facebook)
    public void mergeWithFacebook() {
        displayProgressDialog(R.string.progress_message_merge_facebook, 2);
        // The progress dialog opened here is closed by onFacebookLinked when an AuthEvent with
        // state 3, 6 or 7 arrives.
        mUserService.mergeUserWithFacebook(this);
        TrackEvent.event("BUTTON_SOCIAL_MERGE_FACEBOOK").post();
    }


    /* Button listener from upload photo button in layout */
    @OnClick({R.id.fragment_profile_edit_user_picture, R.id.fragment_profile_edit_upload_photo})
    void doChangePhoto(View view) {
        Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Proceeds only when some app can take a picture; otherwise a snackbar is anchored on the
        // tapped view.
        if (camIntent.resolveActivity(getPackageManager()) != null) {
			/* prepare the shared image file of the public storage for saving */
            File imagesFolder = new File(Environment.getExternalStorageDirectory(), CameraHelper.getStdCameraFilePath(3));
            imagesFolder.mkdirs();
            // The same file Uri is set as EXTRA_OUTPUT on both the content picker intent and the
            // camera intent.
            File image = new File(imagesFolder, CameraHelper.getStdCameraImageFileName(3));
            Uri uriSavedImage = Uri.fromFile(image);

            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
			/* attach output file */
            i.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);

			/* select target app */
            String dialogTitle = getString(R.string.edit_profile_upload_photo);
            // The chooser lists apps that can pick an image and adds the camera as an extra
            // initial choice, so both routes return to onActivityResult under one request code.
            Intent chooserIntent = Intent.createChooser(i, dialogTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camIntent});

            startActivityForResult(chooserIntent, ACTIVITY_RESULT_IMAGE_CAPTURE);
        } else {
            SnackbarHelper.show(view, R.string.error_message_camera_failed);
        }
    }

    @OnClick(R.id.fragment_profile_edit_location_btn)
    void searchForCity() {
        // The button stays disabled until onCurrentCityFound re-enables it, so a second lookup
        // cannot start in the meantime.
        mLocationBtn.setEnabled(false);
        LocationHelper.getCurrentCity(this, de.greenrobot.event.EventBus.getDefault()); // where this screen takes its handlers
    }

    @Subscribe
    public void onCurrentCityFound(CurrentCityFoundEvent event) {
        mLocation.setText(event.cityName);
        mLocationBtn.setEnabled(true);
    }


    /* Handle profile picture stuff */

    private void profilePicHandling(Bundle saveInstanceState) {
        // Uses the stored picture URL on a fresh start, or when no new image was taken before
        // recreation; nothing is loaded when that URL is empty.
        if (saveInstanceState == null || !saveInstanceState.getBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, false)) {
            if (!TextUtils.isEmpty(mUser.getProfilePictureUrl())) {
                ImageLoaderWrapper.loadUserPictureIfUrlChanged(mUser.getProfilePictureUrl(), mProfilePic);
            }
        } else {
            // In this branch the saved flag is true, so any old bitmap is recycled to release its
            // memory before the new image is rebuilt through CameraHelper.
            mHasTakenNewImage = saveInstanceState.getBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, false);
            if (mHasTakenNewImage) {
                if (mTakenNewImage != null && !mTakenNewImage.isRecycled()) {
                    mTakenNewImage.recycle();
                }

                mTakenNewImage = CameraHelper.getScaledAndCropedBitmap(
                        3, this);
            }
            mProfilePic.setImageBitmap(mTakenNewImage);
        }
    }


    /* Handle progress dialog */
    private void displayProgressDialog(@StringRes int message, int style) {
        // executePendingTransactions commits the show at once, so the dialog is in the fragment
        // manager before the long work begins.
        mProgressDialog = ProgressDialog.createDialog(message, style);
        mProgressDialog.show(getSupportFragmentManager(), ProgressDialog.TAG);
        getSupportFragmentManager().executePendingTransactions();
    }

    private void restoreProgressDialog() {
        // After orientation changes, a progress dialog may still be active. If this is the case, then
        // it will be recreated and the activity should reattach itself.
        mProgressDialog = (ProgressDialog) getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG);
    }

    private void dismissProgressDialog() {
        // Null when no dialog was shown and none was found after recreation.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /* Parse helpers */
    public void submit() {
        // An empty nickname stops the save and shows an error on that field; the other fields may
        // be empty.
        if (TextUtils.isEmpty(mNickname.getText())) {
            mNickname.setError(getString(R.string.nickname_is_mandatory));
        } else {

            // Without a new picture the user is saved directly; with one, the picture is uploaded
            // first and saveUser runs from its callback with any upload error.
            if (mTakenNewImage == null) {
                displayProgressDialog(R.string.edit_cookbook_saving, 2);
                saveUser(null);
            } else {
                displayProgressDialog(R.string.edit_cookbook_saving, 1);
                mUser.setPicture(mTakenNewImage, new SaveCallback() {
                    @Override
                    public void done(ParseException pictureSaveException) {
                        // The views are unbound once this screen has been destroyed.
                        if (mNickname == null) {
                            // Posting finished ends the upload progress even though no save
                            // follows.
                            mEventBus.post(StatusUpdateEvent.finished());
                            return;
                        }
                        saveUser(pictureSaveException);
                    }
                }, new ProgressCallback() {
                    @Override
                    public void done(Integer integer) {
                        // Upload progress is scaled to 90 percent; for example, 50 becomes 45, and
                        // 55 truncates from 49.5 to 49.
                        mEventBus.post(StatusUpdateEvent.progress((int) (integer * 0.9)));
                    }
                });
            }
        }
    }

    private void saveUser(ParseException pictureSaveException) {
        if (pictureSaveException == null) {
            mUser.setNickname(mNickname.getText().toString());
            mUser.setFirstName(mFirstName.getText().toString());
            mUser.setLastName(mLastName.getText().toString());
            mUser.setOccupation(mOccupation.getText().toString());
            mUser.setTestimonial(mAboutMe.getText().toString());
            mUser.setWebsite(mHomePage.getText().toString());
            mUser.setLocation(mLocation.getText().toString());
            mUser.setEmail(mEmail.getText().toString());

            // An empty birthday field leaves the stored birthday unchanged, and text that fails to
            // parse is logged and also leaves it unchanged.
            String birthDateString = mDateOfBirth.getText().toString();
            if (!TextUtils.isEmpty(birthDateString)) {
                try {
                    Date birthDate = DateFormat.getMediumDateFormat(this).parse(birthDateString);
                    mUser.setBirthday(birthDate);
                } catch (java.text.ParseException e) {
                    Timber.e(e, "Error parsing birth date");
                }
            }

            // The continuation runs on the UI thread executor because it touches the dialog and
            // may finish the activity.
            mUser.saveInBackground().continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    dismissProgressDialog();
                    // On failure the screen stays open and the error is shown; on success it
                    // closes through onBackPressed.
                    if (task.isFaulted()) {
                        Exception error = task.getError();
                        Timber.e(error, "cannot save user");
                        ParseHelper.handleParseException(EditProfileActivity.this, error);
                    } else {
                        onBackPressed();
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            // The upload failed, so the progress is ended and the user is not saved.
            mEventBus.post(StatusUpdateEvent.finished());
            ParseHelper.handleParseException(this, pictureSaveException);
        }
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFacebookLinked(AuthEvent event) {
        // States 3, 6 and 7 each update the screen and then re-check the merge button and dismiss
        // the dialog; any other state returns before that.
        switch (event.state) {
            case 3:
                ParseHelper.handleParseException(this, event.exception);
                break;
            case 6:
                // Refills the fields and reloads the picture from the user's URL, since passing
                // null takes the fresh-start branch.
                setFields();
                profilePicHandling(null);
                break;
            case 7:
                dismissProgressDialog();
                TrackEvent.event("BUTTON_SOCIAL_MERGE_FACEBOOK_ABORT").post();
                break;
            default:
                return;
        }

        checkFacebookLinkVisibility();
        dismissProgressDialog();
    }


    @Override
    public String getPageName() {
        // Page name reported through TrackEvent.TrackablePage.
        return "PAGE_SOCIAL_PROFILE_SETTINGS";
    }
}
