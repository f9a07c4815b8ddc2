/*
 * Runs the sign-in screen, which has several modes: a root chooser, email sign-up, email login and
 * password reset, plus modes that open the root screen and start a Facebook or Google login at
 * once. The current mode lives in mSignUpMode. switchSignUpMode and the show methods switch views
 * on and off for that mode, and each show method ends in checkLocale so the title follows the
 * mode. The confirm and provider buttons validate input and then call startLogin, which shows a
 * progress dialog, before a request goes to mUserService. Results come back as AuthEvent through
 * onSignUpStateChanged, which either maps errors onto the fields or hands off to loggedIn, and
 * loggedIn sets RESULT_OK and finishes or first shows a newsletter dialog. The mode, login flag,
 * progress message and dialog flag survive recreation through onSaveInstanceState and onCreate.
 */
package com.solrilia.kitchenstories.ui.signup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.AuthEvent;
import com.solrilia.kitchenstories.base.event.MessageEvent;
import com.solrilia.kitchenstories.base.event.NewsletterOptInEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.LocalizationHelper;
import com.solrilia.kitchenstories.base.util.UrlHelper;
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewActivity;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.NewsletterOptInDialog;
import com.solrilia.kitchenstories.ui.dialog.ProgressDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.util.KSUrlSpan;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TrackablePage so that calls such as TrackEvent.pageviewPost(this) read getPageName,
 * which reflects whichever mode is current when the call is made.
 */
public class LoginActivity extends NavDrawerActivity implements TrackEvent.TrackablePage {

    /**
     * Request code checked in onActivityResult; when a result for it is not RESULT_OK,
     * mLoginStarted is cleared.
     */
    public static final int RC_SIGN_IN_GOOGLE = 113;

    /**
     * Sign-up cases pick the image and message on the root screen; SIGN_UP_CASE_MY_RECIPES is also
     * the only case that keeps the settings menu item.
     */
    public static final int SIGN_UP_CASE_LIKE = 0;
    public static final int SIGN_UP_CASE_SAVE_TO_COOKBOOK = 1;
    public static final int SIGN_UP_CASE_COMMENT = 2;
    public static final int SIGN_UP_CASE_RATE = 3;
    public static final int SIGN_UP_CASE_MY_RECIPES = 4;
    public static final int SIGN_UP_CASE_SIGNUP = 5;
    /**
     * Source retention means these IntDef annotations only feed lint checks and do not exist at
     * runtime.
     */
    @IntDef({SIGN_UP_CASE_LIKE, SIGN_UP_CASE_SAVE_TO_COOKBOOK, SIGN_UP_CASE_COMMENT, SIGN_UP_CASE_RATE, SIGN_UP_CASE_MY_RECIPES, SIGN_UP_CASE_SIGNUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SignUpCase {
    }

    /**
     * Screen modes held in mSignUpMode; the two AFTER modes show the root screen but also start a
     * provider login once on a fresh start.
     */
    public static final int LOGIN_MODE = 1;
    private static final int SIGN_UP_MODE = 2;
    private static final int LOGGED_IN_MODE = 3;
    private static final int RESET_PASSWORD = 4;
    private static final int AFTER_FACEBOOK_MODE = 6;
    private static final int AFTER_GOOGLE_MODE = 7;


    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOGIN_MODE, SIGN_UP_MODE, LOGGED_IN_MODE, RESET_PASSWORD, AFTER_FACEBOOK_MODE, AFTER_GOOGLE_MODE})
    public @interface LoginMode{}

    /**
     * This extra and KEY_SIGN_UP_STATE share the same string, but one is read from the launch
     * Intent and the other from the saved-state Bundle, so the two never collide.
     */
    private static final String EXTRA_SIGN_UP_MODE = "signUpMode";
    private static final String EXTRA_SIGN_UP_CASE = "signUpCase";

    private static final String KEY_SIGN_UP_STATE = "signUpMode";
    private static final String KEY_LOGIN_STATE = "savedStateLoginState";
    private static final String KEY_PROGRESS_MESSAGE = "progressMessage";
    private static final String KEY_IS_SHOWING_NEWSLETTER_DIALOG = "is_showing_newsletter_dialog";

    @Inject UserService mUserService;

    @BindView(R.id.edit_ks_login_email) EditText mEditEmail;
    @BindView(R.id.edit_ks_login_name) EditText mNickname;
    @BindView(R.id.edit_ks_login_password) EditText mEditPassword;

    @BindView(R.id.btn_ks_sign_up_facebook) Button mSignUpFacebookButton;
    @BindView(R.id.btn_ks_sign_up_email) Button mSignUpEmailButton;
    @BindView(R.id.btn_ks_sign_up_google) Button mSignUpGoogleButton;
    @BindView(R.id.btn_ks_confirm) TextView mConfirmButton;
    @BindView(R.id.or_divider) LinearLayout mOrDivider;
    @BindView(R.id.login_image) ImageView mKsImage;
    @BindView(R.id.text_sign_up) TextView mSignUpText;
    @BindView(R.id.text_reset_password_header) TextView mResetPasswordHeader;
    @BindView(R.id.linear_login) LinearLayout mShowLoginButton;
    @BindView(R.id.forgot_password) TextView mForgotPassword;
    @BindView(R.id.text_terms_of_service) TextView mTermsOfService;

    private ProgressDialog mProgressDialog;
    /**
     * Mode shown right now, which changes as the user moves between screens.
     */
    private int mSignUpMode;
    /**
     * Mode from the launch Intent; back press returns here before it closes the activity.
     */
    private int mInitialSignUpMode;
    @SignUpCase
    private int mSignUpCase;
    /**
     * True from startLogin until a result, a cancel or onResume's cleanup; it is saved so that a
     * recreated activity reattaches its progress dialog.
     */
    private boolean mLoginStarted = false;
    /**
     * Read only in onResume, which starts the Google flow when it is true and then clears it.
     */
    private boolean mStartLoginAfterResume = false;
    /**
     * Set only on a fresh start, and cleared as soon as an AFTER mode uses it, so a rotated or
     * recreated activity does not launch the provider login a second time.
     */
    private boolean mProviderLoginPending = false;
    /**
     * String resource id shown in the progress dialog; startLogin picks it, and it is saved so a
     * recreated dialog keeps the same text.
     */
    private int mProgressMessage;
    private int mCurrentOrientation;
    private boolean mIsTablet;
    private int colorBlack;
    private int colorWarning;
    private Unbinder mUnbinder;

    /**
     * Keeps onResume from finishing the activity while the newsletter opt-in dialog is open; the
     * dialog's event finishes it instead.
     */
    private boolean mIsShowingNewsletterDialog;

    /**
     * Defaults the case to SIGN_UP_CASE_SIGNUP, so the root screen shows the profile graphic and
     * the my-recipes message.
     */
    public static void start(Context context, @LoginMode int loginMode) {
        start(context, loginMode, SIGN_UP_CASE_SIGNUP);
    }

    public static void start(Context context, @LoginMode int loginMode, @SignUpCase int signUpCase) {
        final Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra(EXTRA_SIGN_UP_MODE, loginMode);
        starter.putExtra(EXTRA_SIGN_UP_CASE, signUpCase);
        context.startActivity(starter);
    }

    /**
     * The value passed as resultCode becomes the request code that the caller's onActivityResult
     * receives; a successful login sets RESULT_OK.
     */
    public static void startForResult(Activity activity, @LoginMode int loginMode, int resultCode, @SignUpCase int signUpCase) {
        final Intent starter = new Intent(activity, LoginActivity.class);
        starter.putExtra(EXTRA_SIGN_UP_MODE, loginMode);
        starter.putExtra(EXTRA_SIGN_UP_CASE, signUpCase);
        activity.startActivityForResult(starter, resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mUserService is already set during the base
        // class's setup and in every later lifecycle callback.
        getBaseActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Slides the screen up from the bottom; finish plays the matching slide down.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

        setContentView(R.layout.activity_login);

        // Binding must come before any view field is used below; onDestroy releases it through
        // mUnbinder.
        mUnbinder = ButterKnife.bind(this);

        initPage(2);

        colorBlack = ContextCompat.getColor(this, android.R.color.black);
        colorWarning = ContextCompat.getColor(this, R.color.red);

        // Orientation and tablet flag are read once here; the show methods use them to decide
        // whether the image and the message fit.
        mCurrentOrientation = getResources().getConfiguration().orientation;
        mIsTablet = getResources().getBoolean(R.bool.isTablet);

        // With no extras the activity opens on the root chooser, for the generic sign-up case.
        mInitialSignUpMode = getIntent().getIntExtra(EXTRA_SIGN_UP_MODE, LOGIN_MODE);
        mSignUpCase = getIntent().getIntExtra(EXTRA_SIGN_UP_CASE, SIGN_UP_CASE_SIGNUP);

        // A fresh start takes the Intent's mode and allows one automatic provider login; a
        // recreated activity restores what onSaveInstanceState stored instead.
        if (savedInstanceState == null) {
            mSignUpMode = mInitialSignUpMode;
            mProviderLoginPending = true;
        } else {
            mSignUpMode = savedInstanceState.getInt(KEY_SIGN_UP_STATE, mSignUpMode);
            mLoginStarted = savedInstanceState.getBoolean(KEY_LOGIN_STATE);
            mProgressMessage = savedInstanceState.getInt(KEY_PROGRESS_MESSAGE, R.string.social_auth_logging_in);

            // The FragmentManager restores the old dialog fragment by its tag, so this reuses that
            // one and only creates a new dialog if none was found.
            if (mLoginStarted) {
                mProgressDialog = (ProgressDialog) getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG);
                showProgressDialogIfNotShown();
            }

            // Restored so that onResume does not finish the activity underneath a newsletter
            // dialog that is still open.
            mIsShowingNewsletterDialog = savedInstanceState.getBoolean(KEY_IS_SHOWING_NEWSLETTER_DIALOG);
        }

        setFormattedTermsOfServiceText();

        // Builds the views for the mode; for an AFTER mode on a fresh start this call also
        // launches the provider login.
        switchSignUpMode(mSignUpMode);
        checkLocale();

        changeCastButtonVisibility(false);

    }

    /**
     * Formats the terms sentence with both titles, then finds each title inside the result and
     * wraps it in a link span that opens the matching URL in a Chrome custom tab.
     */
    private void setFormattedTermsOfServiceText() {
        String termsOfService = getString(R.string.social_auth_terms_title);
        String privacyPolicy = getString(R.string.social_auth_privacy_policy_title);
        String text = String.format(Locale.getDefault(), getString(R.string.social_auth_terms), termsOfService, privacyPolicy);

        SpannableString formattedString = new SpannableString(text);

        // indexOf finds the first occurrence; for example, if the title is "Terms" and the text is
        // "Accept our Terms and Privacy", the index is 11 and the span covers 11 to 16. A
        // translation that leaves out a title gives -1, and that span is skipped.
        int termsOfServiceIndex = text.indexOf(termsOfService);
        if(termsOfServiceIndex >= 0){
            formattedString.setSpan(new KSUrlSpan(
                    getString(R.string.social_auth_terms_url), (url) -> {
                UrlHelper.openUrlInChromeCustomTab(this, url);
            }),
                    termsOfServiceIndex, termsOfServiceIndex + termsOfService.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int privacyPolicyIndex = text.indexOf(privacyPolicy);
        if(privacyPolicyIndex >= 0){
            formattedString.setSpan(new KSUrlSpan(
                    getString(R.string.social_auth_privacy_policy_url), (url) -> {
                UrlHelper.openUrlInChromeCustomTab(this, url);
            }),
                    privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTermsOfService.setText(formattedString);
        // Without LinkMovementMethod the spans are drawn but taps on them do nothing.
        mTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Branch order matters: cleanup comes first. The first case is a login still flagged as
        // running while the service is idle, so its result was missed. The second is a dialog left
        // over after the login flag was cleared. For example, a cancelled Google sign-in clears
        // mLoginStarted in onActivityResult, which runs before onResume, so the dialog is
        // dismissed here.
        if((mLoginStarted && !mUserService.isUserServiceBusy()) || (mProgressDialog != null && !mLoginStarted)){
            dismissProgressDialog();
        } else if(mStartLoginAfterResume) {
            startLogin();
            mUserService.logInOrSignUpWithGoogle(this);
            mStartLoginAfterResume = false;
        } else if(mUserService.isLoggedIn() && !mIsShowingNewsletterDialog) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer. After that, a screen other than the launch
        // mode goes back to the launch mode and posts a pageview for it. For example, launched in
        // LOGIN_MODE and then moved to email sign-up, the first back press shows the root again
        // and the next one finishes.
        if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else if (mSignUpMode != mInitialSignUpMode) {
            switchSignUpMode(mInitialSignUpMode);
            TrackEvent.pageviewPost(this);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // ButterKnife's unbind nulls the view fields. Clearing mProgressDialog makes a pending
        // delayed dismiss skip its dismiss call.
        mUnbinder.unbind();
        mProgressDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sign_up, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The settings entry only stays for the my-recipes case; it is removed for every other
        // case.
        if (mSignUpCase != SIGN_UP_CASE_MY_RECIPES) {
            menu.removeItem(R.id.action_open_settings);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        final boolean result;
        if (item.getItemId() == R.id.action_open_settings) {
            final Intent intent = new Intent(this, SettingsOverviewActivity.class);
            startActivity(intent);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnTextChanged(value = {R.id.edit_ks_login_email, R.id.edit_ks_login_password, R.id.edit_ks_login_name},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Validators disable the confirm button on failure, and any edit turns it back on so the
        // user can try again.
        mConfirmButton.setEnabled(true);

        // Tells the fields apart by comparing the Editable's hash code with each field's text;
        // anything that is not the email or the password is treated as the nickname.
        if (mEditEmail.getText().hashCode() == editable.hashCode()) {
            mEditEmail.setTextColor(colorBlack);
        } else if (mEditPassword.getText().hashCode() == editable.hashCode()) {
            mEditPassword.setTextColor(colorBlack);
        } else {
            mNickname.setTextColor(colorBlack);
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    // The Target Pages are only defined for these cases
    public String getPageName() {
        final String pageName;
        // The AFTER modes reach default and report as the interstitial page, the same as the root
        // screen.
        switch (mSignUpMode) {
            case LOGIN_MODE:
                pageName = "PAGE_SOCIAL_SIGNUP_INTERSTITIAL";
                break;
            case SIGN_UP_MODE:
                pageName = "PAGE_SOCIAL_SIGNUP_MAIL";
                break;
            case LOGGED_IN_MODE:
                pageName = "PAGE_SOCIAL_LOGIN";
                break;
            case RESET_PASSWORD:
                pageName = "PAGE_SOCIAL_FORGOT_PASSWORD";
                break;
            default:
                pageName = "PAGE_SOCIAL_SIGNUP_INTERSTITIAL";
                break;
        }

        return pageName;
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
        // no further tracking information necessary
        return trackEvent;
    }

    @OnClick(R.id.linear_signup)
    void showSignUpWithEmail() {
        // The Internal variants only change views; these click handlers also post a pageview,
        // which switchSignUpMode does not do on restore.
        showSignUpWithEmailInternal();
        TrackEvent.pageviewPost(this);
    }

    @OnClick(R.id.linear_login)
    void showLogInExistingUser() {
        showLogInExistingUserInternal();
        TrackEvent.pageviewPost(this);
    }

    @OnClick(R.id.forgot_password)
    void showResetPassword() {
        showResetPasswordInternal();
        TrackEvent.pageviewPost(this);
    }

    /**
     * Any status other than SUCCESS, including ones the user could resolve with an update, counts
     * as unavailable.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        return result == ConnectionResult.SUCCESS;
    }

    // Modes

    private void showRootScreen() {
        // Root chooser: the form fields and the confirm button are hidden and only the provider
        // and email entry points show.
        mSignUpMode = LOGIN_MODE;

        ViewHelper.makeGone(mResetPasswordHeader, mOrDivider, mForgotPassword, mEditEmail, mEditPassword, mNickname, mConfirmButton);
        ViewHelper.makeVisible(mSignUpText, mSignUpFacebookButton, mSignUpEmailButton, mShowLoginButton);

        // Google sign-in appears only when the build is not the Fire flavour and Play Services
        // report SUCCESS.
        mSignUpGoogleButton.setVisibility(!ConfigurationUtils.isFlavourFire() && checkPlayServices() ? View.VISIBLE : View.GONE);
        mSignUpGoogleButton.setText(R.string.social_auth_google_button);
        mSignUpFacebookButton.setText(R.string.social_auth_facebook_button);

        // MY_RECIPES and SIGNUP share the profile graphic and text; any other value leaves the
        // image and text as they were.
        switch (mSignUpCase) {
            case SIGN_UP_CASE_LIKE:
                mKsImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.graphic_signup_like));
                mSignUpText.setText(R.string.sign_in_message_like_recipe);
                break;
            case SIGN_UP_CASE_SAVE_TO_COOKBOOK:
                mKsImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.graphic_signup_save_to_cookbook));
                mSignUpText.setText(R.string.sign_in_message_add_to_collection);
                break;
            case SIGN_UP_CASE_COMMENT:
                mKsImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.graphic_signup_comment));
                mSignUpText.setText(R.string.sign_in_message_comment_recipe);
                break;
            case SIGN_UP_CASE_RATE:
                mKsImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.graphic_signup_rate));
                mSignUpText.setText(R.string.sign_in_message_rate_recipe);
                break;
            case SIGN_UP_CASE_MY_RECIPES:
            case SIGN_UP_CASE_SIGNUP:
                mKsImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.graphic_signup_profile));
                mSignUpText.setText(R.string.sign_in_message_my_recipes);
                break;
            default:
                break;
        }

        // The image shows in portrait or on tablets; landscape phones hide it to make room.
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT || mIsTablet) {
            mKsImage.setVisibility(View.VISIBLE);
        } else {
            mKsImage.setVisibility(View.GONE);
        }

        checkLocale();
    }

    private void showSignUpWithEmailInternal() {
        mSignUpMode = SIGN_UP_MODE;

        ViewHelper.makeGone(mResetPasswordHeader, mSignUpGoogleButton, mSignUpFacebookButton, mSignUpEmailButton, mOrDivider, mForgotPassword);
        ViewHelper.makeVisible(mShowLoginButton, mEditEmail, mEditPassword, mNickname, mConfirmButton);

        // Example: a portrait phone shows the image and message unless it is flagged as a minimal
        // screen, a landscape phone always hides them, and a tablet always shows them.
        boolean isMinimalSizeDevice = getResources().getBoolean(R.bool.is_minimal_screen_device);

        if ((mCurrentOrientation != Configuration.ORIENTATION_PORTRAIT || isMinimalSizeDevice) && !mIsTablet) {
            ViewHelper.makeGone(mKsImage, mSignUpText);
        } else {
            ViewHelper.makeVisible(mKsImage, mSignUpText);
        }

        // The confirm button reads as join here; the login and reset screens give it their own
        // labels.
        mConfirmButton.setText(R.string.social_auth_join_short);

        checkLocale();
    }

    private void showLogInExistingUserInternal() {
        mSignUpMode = LOGGED_IN_MODE;

        // The nickname is hidden because login needs only email and password. The login link is
        // hidden because this is already the login screen.
        ViewHelper.makeGone(mSignUpEmailButton, mResetPasswordHeader, mKsImage, mSignUpText, mShowLoginButton, mNickname);
        ViewHelper.makeVisible(mEditEmail, mEditPassword, mConfirmButton, mSignUpFacebookButton, mOrDivider, mForgotPassword);

        // Here only the flavour decides the Google button; the Play Services check in
        // showRootScreen is not repeated.
        mSignUpGoogleButton.setVisibility(ConfigurationUtils.isFlavourFire() ? View.GONE : View.VISIBLE);
        mConfirmButton.setText(R.string.social_auth_log_in);
        mSignUpGoogleButton.setText(R.string.social_login_google_button);
        mSignUpFacebookButton.setText(R.string.social_login_facebook_button);

        checkLocale();
    }

    private void showResetPasswordInternal() {
        mSignUpMode = RESET_PASSWORD;

        // Reset needs only the email address, so every other input and provider button is hidden.
        ViewHelper.makeGone(mKsImage, mSignUpText, mSignUpGoogleButton, mSignUpFacebookButton, mSignUpEmailButton, mOrDivider, mForgotPassword, mShowLoginButton, mEditPassword, mNickname);
        ViewHelper.makeVisible(mResetPasswordHeader, mEditEmail, mConfirmButton);

        mConfirmButton.setText(R.string.password_forgotten_reset_btn);

        checkLocale();
    }

    @SuppressLint("SwitchIntDef")
    // The mSignUpMode can only be one of the latter three
    @OnClick(R.id.btn_ks_confirm)
    public void onConfirmButtonPressed() {
        // Email and nickname are trimmed but the password is not, so leading or trailing spaces
        // count toward its length.
        final String email = mEditEmail.getText().toString().trim();
        final String password = mEditPassword.getText().toString();
        final String nickname = mNickname.getText().toString().trim();

        // Each case validates first, then calls startLogin so the progress dialog shows, and only
        // then sends the request. The root and AFTER modes hide the confirm button and are not
        // handled.
        switch (mSignUpMode) {
            case SIGN_UP_MODE:
                if (validateSignUpData()) {
                    startLogin();
                    mUserService.registerViaEmail(email, password, nickname);
                }
                break;
            case LOGGED_IN_MODE:
                if (validateEmailAndPassword()) {
                    startLogin();
                    mUserService.loginViaEmail(email, password);
                }
                break;
            case RESET_PASSWORD:
                if (validateEmail()) {
                    startLogin();
                    mUserService.resetPassword(email);
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super so the values are in the Bundle that onCreate reads back.
        outState.putInt(KEY_SIGN_UP_STATE, mSignUpMode);
        outState.putBoolean(KEY_LOGIN_STATE, mLoginStarted);
        outState.putInt(KEY_PROGRESS_MESSAGE, mProgressMessage);
        outState.putBoolean(KEY_IS_SHOWING_NEWSLETTER_DIALOG, mIsShowingNewsletterDialog);

        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("SwitchIntDef")
    protected void checkLocale() {
        super.checkLocale();
        switch (mSignUpMode) {
            case SIGN_UP_MODE:
                setTitle(R.string.social_auth_signup_with_email);
                break;
            case LOGGED_IN_MODE:
                setTitle(R.string.social_auth_log_in);
                break;
            case RESET_PASSWORD:
                setTitle(R.string.password_forgotten_reset_btn);
                break;
            default:
                setTitle(R.string.social_auth_headline);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the slide-up from onCreate, and it runs for every finish path, including the
        // ones in loggedIn and onNewsletterOptInEvent.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }


    /* ****************************************************************** */
    /* Google Sign in, for use when Google Play Services are available    */
    /* ****************************************************************** */

    @OnClick(R.id.btn_ks_sign_up_google)
    public void signUpWithGoogle() {
        // startLogin runs before the service call, so the dialog is already showing when the
        // Google flow opens. Only this button posts a tracking event.
        startLogin();
        mUserService.logInOrSignUpWithGoogle(this);
        TrackEvent.event("BUTTON_SIGNUP_OR_LOGIN_GOOGLE").post();
    }

    @OnClick(R.id.btn_ks_sign_up_facebook)
    public void signUpWithFacebook() {
        // Same order as Google: the progress dialog first, then the Facebook flow, with no
        // tracking event.
        startLogin();
        mUserService.logInOrSignUpWithFacebook(this);
    }

    private void switchSignUpMode(int signUpMode){
        switch (signUpMode) {
            case LOGIN_MODE:
                showRootScreen();
                break;
            case SIGN_UP_MODE:
                showSignUpWithEmailInternal();
                break;
            case LOGGED_IN_MODE:
                showLogInExistingUserInternal();
                break;
            case RESET_PASSWORD:
                showResetPasswordInternal();
                break;
            case AFTER_FACEBOOK_MODE:
                showRootScreen();
                // The mode is set after showRootScreen, which had set it to LOGIN_MODE, so the
                // AFTER mode is what gets saved. On recreation mProviderLoginPending is false, so
                // only the root screen is rebuilt.
                mSignUpMode = AFTER_FACEBOOK_MODE;
                if (mProviderLoginPending) {
                    mProviderLoginPending = false;
                    signUpWithFacebook();
                }
                break;
            case AFTER_GOOGLE_MODE:
                showRootScreen();
                mSignUpMode = AFTER_GOOGLE_MODE;
                if (mProviderLoginPending) {
                    mProviderLoginPending = false;
                    signUpWithGoogle();
                }
                break;
        }
    }

    /* ****************************************************************** */
    /* Validate input for register and login as email user                */
    /* ****************************************************************** */
    private boolean validateSignUpData() {
        // && short-circuits, so the nickname is only checked once email and password pass, and the
        // user sees one error at a time.
        return validateEmailAndPassword() && validateNickname();
    }

    /* ****************************************************************** */
    /* Validate Email and password input                                  */
    /* ****************************************************************** */
    private boolean validateEmailAndPassword(){
        boolean success = false;
        if(validateEmail()) {
            // Needs at least 5 characters; for example "abcd" has length 4, so it fails. The
            // password is only checked after the email is valid.
            if (mEditPassword.getText().toString().length() >= 5) {
                mEditPassword.setTextColor(colorBlack);
                success = true;
            } else {
                mEditPassword.setTextColor(colorWarning);
                mEditPassword.setError(getString(R.string.password_not_conform));
                mConfirmButton.setEnabled(false);
            }
        }
        return success;
    }

    /* ****************************************************************** */
    /* Validate Email                                                     */
    /* ****************************************************************** */
    private boolean validateEmail() {
        boolean success = false;
        // Trims before matching with Android's EMAIL_ADDRESS pattern, the same trimming used when
        // the email is sent.
        if (Patterns.EMAIL_ADDRESS.matcher(mEditEmail.getText().toString().trim()).matches()) {
            mEditEmail.setTextColor(colorBlack);
            success = true;
        } else {
            mEditEmail.setTextColor(colorWarning);
            mEditEmail.setError(getString(R.string.email_not_conform));
            mConfirmButton.setEnabled(false);
        }
        return success;
    }

    /* ****************************************************************** */
    /* Validate Nickname                                                  */
    /* ****************************************************************** */
    private boolean validateNickname() {
        boolean success = false;
        // The text is trimmed before the FieldHelper.isEmpty check, so a nickname made only of
        // spaces is measured after its spaces are removed.
        if (FieldHelper.isEmpty(mNickname.getText().toString().trim())) {
            mNickname.setTextColor(colorWarning);
            mNickname.setError(getString(R.string.error_registerform_name_is_empty));
            mConfirmButton.setEnabled(false);
        } else {
            mNickname.setTextColor(colorBlack);
            success = true;
        }
        return success;
    }

    /* ****************************************************************** */
    /* Sign up Results                                                    */
    /* ****************************************************************** */
    @SuppressLint("SwitchIntDef")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignUpStateChanged(@NonNull AuthEvent authEvent) {
        // FAILED and CANCELED clear the login flag and drop the dialog, and FAILED also maps the
        // error onto the fields. SUCCESS completes the login. PASSWORD_RESET drops the dialog,
        // returns to the login form and shows the event's message.
        switch (authEvent.mState) {
            // The error key from the event goes to showErrorMessage, which sets it on the matching
            // field; the user's typed input is kept.
            case AuthEvent.STATE_FAILED:
                mLoginStarted = false;
                dismissProgressDialog();
                showErrorMessage(authEvent.mErrorString);
                break;

            case AuthEvent.STATE_SUCCESS:
                // A user counts as new if the event says so or if the request came from the email
                // sign-up screen.
                loggedIn(authEvent.mIsNewUser || mSignUpMode == SIGN_UP_MODE);
                break;

            case AuthEvent.STATE_PASSWORD_RESET:
                dismissProgressDialog();
                // Uses the tracking variant, so moving to the login screen after a reset also
                // posts a pageview.
                showLogInExistingUser();
                SnackbarHelper.show(this, authEvent.msgId);
                break;
            case AuthEvent.STATE_CANCELED:
                mLoginStarted = false;
                dismissProgressDialog();
                break;

            default:
                break;
        }
    }

    /**
     * The null check on mEditEmail covers events that arrive after unbind. Error keys not listed
     * below leave every field untouched.
     */
    private void showErrorMessage(String errorString) {
        if(mEditEmail == null || errorString == null){
            return;
        }
        switch (errorString) {
            case "registerform.email.is_empty":
            case "registerform.email.is_not_valid":
                mEditEmail.setError(getString(R.string.error_registerform_email_is_not_valid));
                break;
            case "registerform.email.is_taken":
                mEditEmail.setError(getString(R.string.error_registerform_email_is_taken));
                break;
            case "registerform.password.is_empty":
            case "registerform.password.is_not_valid":
                mEditPassword.setError(getString(R.string.error_registerform_password_is_not_valid));
                break;
            case "registerform.name.is_empty":
                mNickname.setError(getString(R.string.error_registerform_name_is_empty));
                break;
        }
    }

    @SuppressLint("SwitchIntDef")
    private void startLogin() {
        // Setting the flag before the dialog is created lets a recreation in between reattach the
        // dialog.
        mLoginStarted = true;
        // Only email login shows the logging-in text; sign-up, reset and provider logins all use
        // the generic loading text.
        switch (mSignUpMode) {
            case LOGGED_IN_MODE:
                mProgressMessage = R.string.social_auth_logging_in;
                break;
            default:
                mProgressMessage = R.string.com_facebook_loading;
                break;
        }
        showProgressDialogIfNotShown();
    }

    private void loggedIn(boolean isNewUser) {
        // The login flag is cleared and the dialog dismissed before anything else, so onResume
        // will not treat the login as still running.
        mLoginStarted = false;
        dismissProgressDialog();
        setResult(RESULT_OK);
        // New users in Germany answer the newsletter dialog first. The activity stays open until
        // onNewsletterOptInEvent, and mIsShowingNewsletterDialog keeps onResume from closing it.
        if(isNewUser && LocalizationHelper.isUserFromGermany()) {
            NewsletterOptInDialog dialog = new NewsletterOptInDialog();
            dialog.show(getSupportFragmentManager(), "NewsletterOptInDialog");
            mIsShowingNewsletterDialog = true;
        }else{
            int message = isNewUser ? R.string.sign_up_successful_message : R.string.log_in_successful_message;
            // Unregisters before posting so no further AuthEvent reaches this finishing activity.
            // The sticky MessageEvent stays on the bus for a subscriber that registers later.
            mEventBus.unregister(this);
            mEventBus.postSticky(new MessageEvent(message));

            finish();
        }
    }

    /**
     * Uses the default thread mode, so it runs on whatever thread posted the event. Any opt-in
     * event ends the screen, because the result is already RESULT_OK.
     */
    @Subscribe
    public void onNewsletterOptInEvent(NewsletterOptInEvent event){
        finish();
    }

    /* ****************************************************************** */
    /* Progress Dialog (used to show progress if something is loading)    */
    /* ****************************************************************** */
    private void showProgressDialogIfNotShown() {
        // The null check keeps repeated startLogin calls, or a restore that found the old
        // fragment, from stacking a second dialog.
        if (mProgressDialog == null) {
            try {
                mProgressDialog = ProgressDialog.createDialog(mProgressMessage, 2);


                final FragmentManager fragmentManager = getSupportFragmentManager();
                mProgressDialog.show(fragmentManager, ProgressDialog.TAG);
                // Commits the show right away, so the fragment can be found by its tag if the
                // activity is recreated soon after.
                fragmentManager.executePendingTransactions();
            } catch (final IllegalStateException exception) {
                // can occur if you show something when already in the background.
            }
        }
    }

    /**
     * The dismiss is posted 100 ms later and then sets the reference to null, so the next
     * startLogin creates a fresh dialog.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            new Handler().postDelayed(() -> {
                // Checked again inside the runnable because onDestroy may have cleared the
                // reference during the delay.
                if (mProgressDialog != null) {
                    try {
                        mProgressDialog.dismiss();
                    } catch (IllegalStateException exception) {
                    }
                }

                mProgressDialog = null;
            }, 100L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to mUserService first so the provider login can finish. A Google
        // result that is not OK clears the flag, and onResume, which runs after this, then
        // dismisses the dialog.
        mUserService.onActivityResult(requestCode, resultCode, data);

        if(requestCode == RC_SIGN_IN_GOOGLE && resultCode != RESULT_OK){
            mLoginStarted = false;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
