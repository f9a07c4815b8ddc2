/*
 * Screen where the signed-in user edits their profile fields and picture. onCreate injects
 * dependencies, inflates the edit layout into a view stub, binds the views and fills them from the
 * user held by UserService, unless the activity is being restored. Saving starts from the menu's
 * submit item: the nickname is checked, a newly captured picture is uploaded first if there is
 * one, then every field is copied into the user and saved in the background, and the screen closes
 * on success. A progress dialog fragment, found again by tag in onResume, spans these async steps,
 * and auth events from the event bus can refill the fields or dismiss that dialog.
 */
package com.solrilia.kitchenstories.ui.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.DatePicker;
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
import com.solrilia.kitchenstories.base.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.impl.GoogleLoginServiceImpl;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.ParseErrorDialog;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.ui.util.ImageHelper;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ProgressCallback;
import com.parse.SaveCallback;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class EditProfileActivity extends NavDrawerActivity implements DatePickerDialog.OnDateSetListener, TrackEvent.TrackablePage {

    @Bind(R.id.toolbar_layout)
    Toolbar toolbar;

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

    @Bind(R.id.fragment_profile_edit_email)
    TextView mEmail;

    /**
     * Holds the camera capture or the bitmap rebuilt on restore; while it is non-null, submit
     * takes the picture-upload path.
     */
    private Bitmap mTakenNewImage;
    private DatePickerDialog mBirthDatePickerDialog;
    /**
     * Only this flag goes into the saved bundle; the bitmap itself is rebuilt by ImageHelper when
     * the activity is recreated.
     */
    private boolean mHasTakenNewImage = false;
    private KSUser mUser;
    /**
     * Looked up again in onResume, so a dialog fragment recreated after a configuration change can
     * still be dismissed by the async callbacks.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Applied as a length filter on the about-me field, so typed or pasted text beyond 160
     * characters is cut off.
     */
    private static final int MAX_ABOUT_ME_CHARACTERS = 160;

    private static final String SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE = "SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE";

    @Inject
    UserService mUserService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before mUserService is read a few lines below, since injection is what sets
        // that field.
        mObjectGraph.inject(this);

        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_empty_with_toolbar_viewstub);

        // The shared toolbar layout leaves a stub that is filled with the edit form here;
        // ButterKnife.bind must follow, or the form's ids would not be found yet.
        final ViewStub viewStub = (ViewStub) findViewById(R.id.viewstub);
        viewStub.setLayoutResource(R.layout.viewstub_edit_profile);
        viewStub.inflate();

        ButterKnife.bind(this);
        initPage(2, R.string.action_edit_profile);

        mUser = mUserService.getUser();
        if (mUser != null) {
            // The refresh is not awaited; the fields below are filled from the values already held
            // by the user object.
            mUser.fetchInBackground();
        }
        // Skipped on restore so the values the views bring back are not overwritten with the
        // stored user data.
        if (savedInstanceState == null) {
            setFields();
        }

        profilePicHandling(savedInstanceState);
        // Runs after mUser is set because the picker starts on the user's birthday when one
        // exists.
        initBirthDatePicker();

        mAboutMe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_ABOUT_ME_CHARACTERS)});
    }

    @Override
    protected void onResume() {
        super.onResume();
        restoreProgressDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean handled;
        if (item.getItemId() == R.id.action_submit) {
            submit();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera capture changes the picture; the Facebook utility above sees
        // every result first.
        if (requestCode == ImageHelper.REQUEST_CODE_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            mHasTakenNewImage = true;
            mTakenNewImage = ImageHelper.getCameraBitmap(data, EditProfileActivity.this, ImageHelper.CAMERA_IMAGE_TYPE_PROFILE);
            mProfilePic.setImageBitmap(mTakenNewImage);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Slides the screen away downward, the reverse of the appear_from_bottom transition set in
        // onCreate.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the picker here keeps its window from outliving the activity.
        if (mBirthDatePickerDialog != null) {
            mBirthDatePickerDialog.dismiss();
        }
        ButterKnife.unbind(this);

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, mHasTakenNewImage);
        super.onSaveInstanceState(outState);
    }


    private void initBirthDatePicker() {
        // No input type means no soft keyboard, so the date can only be chosen through the picker
        // dialog.
        mDateOfBirth.setInputType(InputType.TYPE_NULL);
        int year = 1984;
        // Calendar and DatePickerDialog count months from zero, so the default 1984, 6, 1 opens
        // the picker on 1 July 1984.
        int month = 6;
        int day = 1;
        if (mUser != null && mUser.getBirthday() != null) {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(mUser.getBirthday());
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        }
        mBirthDatePickerDialog = new DatePickerDialog(this, this, year, month, day);
    }

    @OnFocusChange(R.id.fragment_profile_edit_date_of_birth)
    void onBirthDateEditClick(boolean focused) {
        if (focused) {
            // Opens only on gaining focus; to show the picker again the field must lose focus and
            // get it back.
            mBirthDatePickerDialog.show();
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        // monthOfYear is zero-based like Calendar.set, so the two agree; the time of day stays at
        // the current time.
        newDate.set(year, monthOfYear, dayOfMonth);
        // The displayed text is the only place the chosen date is kept; saveUser parses it back
        // with the same medium format.
        mDateOfBirth.setText(formatDate(newDate.getTime()));
    }

    private void setFields() {
        if (mUser == null) {
            Timber.w("User is null");
        } else {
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
    }

    @Nullable
    private String formatDate(@Nullable Date date) {
        // Uses the device locale's medium date format; a null birthday yields null, so setFields
        // leaves the date field as it is.
        return date == null ? null : DateFormat.getMediumDateFormat(this).format(date);
    }

    @OnClick(R.id.fragment_profile_edit_change_password)
    void onChangePassword() {
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        changePasswordFragment.show(getSupportFragmentManager(), ChangePasswordFragment.TAG);
    }


    @OnClick(R.id.fragment_profile_edit_logout)
    void onLogOut() {
        // Shows progress, logs out and leaves the screen in one pass, without waiting for
        // anything.
        displayProgressDialog(R.string.progress_message_logging_out, 2);
        mUserService.logOut();
        onBackPressed();
    }

    @OnClick({R.id.fragment_profile_edit_user_picture, R.id.fragment_profile_edit_upload_photo})
    void doChangePhoto(View v) {
        ImageHelper.startUploadImageIntent(this, ImageHelper.CAMERA_IMAGE_TYPE_PROFILE);
    }

    private void profilePicHandling(Bundle saveInstanceState) {
        // True only when restoring and the saved flag was true; a fresh start or a null bundle
        // falls through to the remote picture.
        final boolean hasTakenNewImage = saveInstanceState != null &&
                saveInstanceState.getBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, false);
        if (hasTakenNewImage) {
            mHasTakenNewImage = saveInstanceState.getBoolean(SAVED_INSTANCE_HAS_TAKEN_NEW_IMAGE, false);
            if (mHasTakenNewImage) {
                // Recycles any earlier bitmap before replacing it to release its pixel memory.
                if (mTakenNewImage != null && !mTakenNewImage.isRecycled()) {
                    mTakenNewImage.recycle();
                }
                // The captured image is rebuilt from ImageHelper because bitmaps are not kept in
                // the bundle.
                mTakenNewImage = ImageHelper.getScaledAndCropedBitmap(this, ImageHelper.CAMERA_IMAGE_TYPE_PROFILE);
            }
            mProfilePic.setImageBitmap(mTakenNewImage);
        } else {
            // The remote picture is loaded only when the user has a non-empty picture URL.
            if (mUser != null && !TextUtils.isEmpty(mUser.getProfilePictureUrl())) {
                ImageLoaderWrapper.loadUserPictureIfUrlChanged(mUser.getProfilePictureUrl(), mProfilePic);
            }
        }
    }

    private void displayProgressDialog(@StringRes int text, int dialogType) {
        mProgressDialog = ProgressDialog.createDialog(text, dialogType);
        mProgressDialog.show(getSupportFragmentManager(), ProgressDialog.TAG);
        // Running the pending transactions adds the dialog fragment now, so a lookup by its tag
        // finds it straight away.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void restoreProgressDialog() {
        // Null when no dialog is showing; dismissProgressDialog checks for that.
        mProgressDialog = (ProgressDialog) getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG);
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void submit() {
        // Validate the form

        if (TextUtils.isEmpty(mNickname.getText())) {
            // An empty nickname only sets an error on the field; nothing is saved and no dialog is
            // shown.
            mNickname.setError(getString(R.string.nickname_is_mandatory));
        } else if (mTakenNewImage == null && mUser != null) {
            displayProgressDialog(R.string.edit_cookbook_saving, 2);
            // With no new picture the user is saved directly; passing null means there is no
            // picture error to report.
            saveUser(null);
        } else if (mUser == null) {
            // Reached only when a new picture exists but there is no user to attach it to.
            SnackbarHelper.show(EditProfileActivity.this, R.string.error_message_image_saving);
        } else {
            displayProgressDialog(R.string.edit_cookbook_saving, 1);
            // The picture is uploaded first, and its callback hands any upload exception to
            // saveUser, which saves the fields only when that exception is null.
            mUser.setPicture(mTakenNewImage, new SaveCallback() {

                @Override
                public void done(ParseException pictureSaveException) {
                    saveUser(pictureSaveException);
                }
            }, new ProgressCallback() {

                @Override
                public void done(Integer integer) {
                    // Scales upload progress by 0.9 and truncates, so 100 becomes 90 and 55
                    // becomes 49.
                    mEventBus.post(StatusUpdateEvent.progress((int) (integer * 0.9)));
                }
            });
        }
    }

    private void saveUser(ParseException pictureSaveException) {
        // Null means either that no picture was sent or that its upload succeeded.
        if (pictureSaveException == null) {
            mUser.setNickname(mNickname.getText().toString());
            mUser.setFirstName(mFirstName.getText().toString());
            mUser.setLastName(mLastName.getText().toString());
            mUser.setOccupation(mOccupation.getText().toString());
            mUser.setTestimonial(mAboutMe.getText().toString());
            mUser.setWebsite(mHomePage.getText().toString());
            mUser.setLocation(mLocation.getText().toString());
            mUser.setEmail(mEmail.getText().toString());
            String dateOfBirth = mDateOfBirth.getText().toString();
            if (!TextUtils.isEmpty(dateOfBirth)) {
                try {
                    // Parses with the same medium format that formatDate used; text that does not
                    // parse is logged and the stored birthday stays unchanged.
                    final Date birthDate = DateFormat.getMediumDateFormat(this).parse(dateOfBirth);
                    mUser.setBirthday(birthDate);
                } catch (java.text.ParseException e) {
                    Timber.e(e, "Error parsing birth date");
                }
            }
            // The continuation runs on the UI thread because it dismisses dialogs and closes the
            // activity.
            mUser.saveInBackground()
                    .continueWith(new Continuation<Void, Void>() {

                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            // Dismissed before either branch, so the progress dialog closes
                            // whether the save failed or succeeded.
                            dismissProgressDialog();
                            //app server error
                            if (task.isFaulted()) {
                                final Exception error = task.getError();
                                Timber.e(error, "cannot save user");
                                ParseErrorDialog.startParseErrorDialog(EditProfileActivity.this, error, false);
                            } else {
                                //success
                                onBackPressed();
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
        } else {
            //failure in saving image to parse
            mEventBus.post(StatusUpdateEvent.finished());
            // The fields are not saved and the screen stays open so the user can try again.
            ParseErrorDialog.startParseErrorDialog(this, pictureSaveException, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFacebookLinked(final AuthEvent event) {
        // State 3 shows the event's error, 5 signs out of Google and returns without dismissing, 6
        // refills the form, 7 dismisses and tracks an abort, and any other state is ignored.
        switch (event.mState) {
            case 3:
                ParseErrorDialog.startParseErrorDialog(this, event.mException, false);
                break;
            case 5:
                new GoogleLoginServiceImpl().signOut(this);
                return;
            case 6:
                setFields();
                // Passing null makes the picture load from the user's URL rather than from saved
                // state.
                profilePicHandling(null);
                break;
            case 7:
                dismissProgressDialog();
                TrackEvent.event("BUTTON_SOCIAL_MERGE_FACEBOOK_ABORT").post();
                break;
            default:
                return;
        }
        // Reached only from states 3, 6 and 7; states 5 and default return above it.
        dismissProgressDialog();
    }

    @Override
    public String getPageName() {
        // Page name reported for tracking this screen.
        return "PAGE_SOCIAL_PROFILE_SETTINGS";
    }

    @Override public String getOpenFrom() {
        return null;
    }
}
