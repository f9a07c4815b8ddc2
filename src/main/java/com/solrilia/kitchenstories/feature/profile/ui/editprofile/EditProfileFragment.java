/*
 * Runs the edit-profile screen as a fragment that binds its layout, sends user input to the
 * presenter and carries out the presenter's view commands. Input flows one way: taps, text
 * changes, gender and birthday choices, media option picks and the save menu item go to
 * PresenterMethods. The presenter answers through ViewMethods to fill the fields, set field
 * errors, open child dialogs, show snackbars and toasts, or finish the activity. Both the binding
 * and the presenter come from delegates built in the constructor and are read through getBinding
 * and getPresenter. Presenter state is written in onSaveInstanceState and read back early in
 * onViewCreated under the same key. Child dialogs go through the child fragment manager under
 * fixed tags, and the progress dialog is looked up by its tag so it is never added twice.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.feature.common.AddMediaOption;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.dialog.ExitConfirmationDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.ExitConfirmationDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatExtensions;
import com.solrilia.kitchenstories.feature.common.util.inputfilters.RedundantWhitespaceInputFilter;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.EditTextExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.profile.databinding.FragmentEditProfileBinding;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.EditProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.EditProfileViewModel;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.PresenterMethods;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.ultron.model.user.GenderOption;

import androidx.core.os.BundleKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class EditProfileFragment extends BaseFragment implements ViewMethods, AddMediaOptionsDialogFragmentListener, BirthdayPickerListener, ExitConfirmationDialogFragmentListener, BackPressInterceptorFragment {
    /**
     * Supplies the view binding through getBinding. The constructor builds it with the bind
     * function and a release callback that detaches the gender listener.
     */
    private final FragmentViewBindingProperty binding$delegate;
    private final FragmentTransition transition;
    /**
     * Supplies the EditProfilePresenter through getPresenter. The constructor gives it a provider
     * that returns this fragment as the presenter's view.
     */
    private final PresenterInjectionDelegate presenter$delegate;
    /**
     * The save item from the options menu. It stays null until onCreateOptionsMenu finds it, which
     * is why setSaveEnabled checks it before use.
     */
    private MenuItem menuItem;
    /**
     * Property descriptors passed to the delegates. Index 0 describes binding and index 1
     * describes presenter, matching the indexes used in getBinding and getPresenter.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditProfileFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/profile/databinding/FragmentEditProfileBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditProfileFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/editprofile/PresenterMethods;"))};

    /**
     * Lets the local GenderSelectedCallback class reach the private getPresenter.
     */
    public static final PresenterMethods access$presenterOf(EditProfileFragment fragment) {
        return fragment.getPresenter();
    }

    /**
     * Lets OnDestroyViewBindingReference run the private onDestroyViewBinding.
     */
    public static final void destroyViewBinding(EditProfileFragment fragment) {
        fragment.onDestroyViewBinding();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenter$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final void showChangePasswordDialog() {
        (new ChangePasswordDialog()).show(this.getChildFragmentManager(), "ChangePasswordDialog");
    }

    /**
     * Runs when the binding is released. Clearing the listener means the gender view no longer
     * holds a callback that refers back to this fragment.
     */
    private final void onDestroyViewBinding() {
        this.getBinding().editProfileGender.setOnGenderSelectedListener(null);
    }

    /**
     * Click handlers wired in onViewCreated. Change password opens a local dialog, while the
     * avatar, email and birthday handlers below only forward to the presenter.
     */
    private static final void onChangePasswordClicked(EditProfileFragment fragment, View view) {
        fragment.showChangePasswordDialog();
    }

    private static final void onPresenterActionClicked(EditProfileFragment fragment, View view) {
        fragment.getPresenter().onAvatarClicked();
    }

    private static final void onSecondaryActionClicked(EditProfileFragment fragment, View view) {
        fragment.getPresenter().onEmailClicked();
    }

    private static final void onTertiaryActionClicked(EditProfileFragment fragment, View view) {
        fragment.getPresenter().onBirthdayClicked();
    }

    /**
     * Handler for links in the info text. A link opens in a custom tab, and when the fragment has
     * no activity the tap is ignored.
     */
    private static final void onLinkClicked(EditProfileFragment fragment, String url) {
        FragmentActivity activity = fragment.getActivity();
        if(activity != null) {
            UrlHelper.openUrlInCustomTab(activity, url);
        }

    }

    /**
     * Shows DeleteAccountDialogFragment as a child dialog tagged DeleteAccountDialog; nothing is
     * sent to the presenter here.
     */
    private static final void onDeleteClicked(EditProfileFragment fragment, View view) {
        (new DeleteAccountDialogFragment()).show(fragment.getChildFragmentManager(), "DeleteAccountDialog");
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Before onCreateOptionsMenu has run there is no item, so in that case only the error
        // clearing below takes effect.
        MenuItem item = this.menuItem;
        if(item != null) {
            item.setEnabled(enabled);
        }
        // Enabling clears only the username and website errors; the bio error set by
        // showDescriptionError stays until the field changes it.
        if(enabled) {
            this.getBinding().editProfileUsernameLayout.setError(null);
            this.getBinding().editProfileWebsite.setError(null);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's state under EXTRA_PRESENTER_STATE; onViewCreated reads the same
        // key back.
        outState.putParcelable("EXTRA_PRESENTER_STATE", this.getPresenter().saveState());
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the oldest editor's form shares this layout; this screen shows only its own views
        ViewHelper.hide(view.findViewById(com.solrilia.kitchenstories.feature.profile.R.id.edit_profile_oldest_form));
        // The state is restored before any listener is attached, so the presenter already holds it
        // when the views start forwarding input. A bundle without the key leaves the presenter as
        // it is.
        if(savedInstanceState != null) {
            Parcelable presenterState = savedInstanceState.getParcelable("EXTRA_PRESENTER_STATE");
            if(presenterState != null) {
                this.getPresenter().restoreState(presenterState);
            }
        }

        // The title is set only while the fragment is attached to an activity.
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            activity.setTitle(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_title);
        }

        this.getBinding().editProfileChangePassword.setOnClickListener(clicked -> onChangePasswordClicked(this, clicked));
        this.getBinding().editProfileAvatar.setOnClickListener(clicked -> onPresenterActionClicked(this, clicked));
        this.getBinding().editProfileEmailContainer.setOnClickListener(clicked -> onSecondaryActionClicked(this, clicked));
        EmojiAppCompatEditText editText = this.getBinding().editProfileUsername;
        // Each listener is bound to the presenter returned at this moment and forwards the field's
        // text after every change.
        EditTextExtensionsKt.addAfterTextChangedListener(editText, new EditProfileFragment$onViewCreated$5(this.getPresenter()));
        editText = this.getBinding().editProfileWebsite;
        EditTextExtensionsKt.addAfterTextChangedListener(editText, new EditProfileFragment$onViewCreated$6(this.getPresenter()));
        editText = this.getBinding().editProfileBio;
        EditTextExtensionsKt.addAfterTextChangedListener(editText, new EditProfileFragment$onViewCreated$7(this.getPresenter()));
        EmojiAppCompatEditText bioInput = this.getBinding().editProfileBio;
        // setFilters replaces any filters already on the field, so the length cap and the
        // whitespace filter have to be set together. For example, pasting 300 characters into an
        // empty bio keeps the first 256.
        InputFilter[] filters = new InputFilter[2];
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(256);
        filters[0] = lengthFilter;
        filters[1] = new RedundantWhitespaceInputFilter();
        bioInput.setFilters(filters);
        this.getBinding().editProfileBirthday.setOnClickListener(clicked -> onTertiaryActionClicked(this, clicked));
        // Local callback for the gender view. It reaches the private presenter through
        // access$presenterOf and returns Unit because the listener is a Function1.
        final class GenderSelectedCallback extends Lambda implements Function1 {
            GenderSelectedCallback() {
                super(1);
            }

            public final void onGenderSelected(GenderOption gender) {
                EditProfileFragment.access$presenterOf(EditProfileFragment.this).onGenderSelected(gender);
            }

            @Override
            public Object invoke(Object gender) {
                onGenderSelected((GenderOption) gender);
                return Unit.INSTANCE;
            }
        }
        // This listener is removed again in onDestroyViewBinding when the binding is released.
        this.getBinding().editProfileGender.setOnGenderSelectedListener(new GenderSelectedCallback());
        // The links text is parsed from an HTML string, and UrlHelper.replaceUrlSpans is given
        // onLinkClicked as the handler for its URLs.
        Spanned infoHtml = HtmlFormatExtensions.toSpanned(this.getString(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_links_text));
        TextView infoText = this.getBinding().editProfileInfoText;
        Context context = this.requireContext();
        infoText.setText(UrlHelper.replaceUrlSpans(infoHtml, context, url -> onLinkClicked(this, url)));
        // A TextView does not deliver taps to clickable spans unless it has LinkMovementMethod.
        this.getBinding().editProfileInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        this.getBinding().editProfileDeleteAccount.setOnClickListener(clicked -> onDeleteClicked(this, clicked));
    }

    @Override
    public void showGenderPicker() {
        // Simulates a tap on the gender view, so its own click handling runs.
        this.getBinding().editProfileGender.performClick();
    }

    @Override
    public void showLoading(boolean loading) {
        if(loading) {
            // The tag lookup keeps a second progress dialog from being added.
            // executePendingTransactions commits the show at once, so a repeated call right after
            // this one already finds the dialog.
            if(this.getChildFragmentManager().findFragmentByTag("ProgressDialog") == null) {
                (new ProgressDialogFragment()).show(this.getChildFragmentManager(), "ProgressDialog");
                this.getChildFragmentManager().executePendingTransactions();
            }
            return;
        }
        // Dismisses only a ProgressDialogFragment found under the tag; when none is showing,
        // hiding does nothing.
        Fragment fragment = this.getChildFragmentManager().findFragmentByTag("ProgressDialog");
        DialogFragment dialog;
        if(fragment instanceof ProgressDialogFragment) {
            dialog = (ProgressDialogFragment) fragment;
        } else {
            dialog = null;
        }

        if(dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // BirthdayPickerListener callback; it passes the date to the presenter unchanged.
        this.getPresenter().onBirthdaySelected(year, month, day);
    }

    @Override
    public void showImageUploadError() {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity;
        if(fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        } else {
            activity = null;
        }

        if(activity != null) {
            // Shown only when the host is a BaseActivity, with the snackbar's default length,
            // anchor and action.
            activity.showSnackBar(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_birthdate_message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG, android.view.View.NO_ID, null, -1);
        }

    }

    /**
     * Called with presenter text, and by showSaveError with a resource string.
     */
    @Override
    public void showErrorMessage(String message) {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity;
        if(fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        } else {
            activity = null;
        }

        if(activity != null) {
            // Same defaults as the resource-based snackbars; only the message is text here.
            activity.showSnackBar(message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG, android.view.View.NO_ID, null, -1);
        }

    }

    @Override
    public void showWebsiteError() {
        // The error is set on the field itself; setSaveEnabled(true) clears it.
        this.getBinding().editProfileWebsite.setError(this.getString(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_website_error));
    }

    @Override
    public void showBirthdayPicker(SimpleDate date) {
        // The current date goes into the dialog's arguments under EXTRA_SIMPLE_DATE, and fragment
        // arguments survive the dialog being recreated.
        Bundle arguments = BundleKt.bundleOf(TuplesKt.to("EXTRA_SIMPLE_DATE", date));
        BirthdayPickerDialog dialog = new BirthdayPickerDialog();
        dialog.setArguments(arguments);
        dialog.show(this.getChildFragmentManager(), "BirthdayPickerDialog");
    }

    @Override
    public void showEmptyState() {
        // The profile picture takes no videos, so there is no empty state to show.
    }

    @Override
    public void showDiscardChangesDialog() {
        // Asks whether the unsaved changes may be dropped; the answer comes back through
        // onExitConfirmed or onExitCancelled.
        new ExitConfirmationDialogFragment().show(this.getChildFragmentManager(), "ExitConfirmationDialog");
    }

    @Override
    public void showNameError() {
        // The error goes on the username layout rather than the field, and setSaveEnabled(true)
        // clears it.
        this.getBinding().editProfileUsernameLayout.setError(this.getString(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_username_error));
    }

    @Override
    public void showSaveError() {
        // Resolves the message here and reuses showErrorMessage, so it shares that snackbar's host
        // check and defaults.
        showErrorMessage(this.getString(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_save_error));
    }

    @Override
    public void showSaveSuccess() {
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            AndroidExtensionsKt.showToastResource(activity, com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_save_success, 0);
        }
    }

    @Override
    public void closeScreen() {
        // Closing on the presenter's request takes the same path as a confirmed exit: the activity
        // finishes and the close animation plays.
        onExitConfirmed();
    }

    /**
     * Shows a snackbar from a resource string, and only when the host is a BaseActivity.
     */
    @Override
    public void showConnectionError() {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity;
        if(fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        } else {
            activity = null;
        }

        if(activity != null) {
            activity.showSnackBar(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_connection_error, com.google.android.material.snackbar.Snackbar.LENGTH_LONG, android.view.View.NO_ID, null, -1);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called, so no
        // save item exists.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void showAddMediaOptions(boolean showDelete, boolean showVideoOptions) {
        // Both flags go straight to the dialog's factory. onAddMediaOptionSelected, the listener
        // callback this fragment implements, passes the chosen option to the presenter.
        AddMediaOptionsDialogFragment.Companion.newInstance(showDelete, showVideoOptions).show(this.getChildFragmentManager(), "AddMediaOptionsDialog");
    }

    @Override
    public boolean interceptBackPress() {
        // Returns the presenter's hasChanges result, so a back press is intercepted only while the
        // presenter reports changes.
        return this.getPresenter().hasChanges();
    }

    @Override
    public void onExitConfirmed() {
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            activity.finish();
        }

        // overridePendingTransition has to follow finish to set the closing animation. The
        // activity is fetched again, and each call is skipped when the fragment is detached.
        activity = this.getActivity();
        if(activity != null) {
            activity.overridePendingTransition(com.solrilia.kitchenstories.feature.profile.R.anim.close_enter_animation, com.solrilia.kitchenstories.feature.profile.R.anim.close_exit_animation);
        }

    }

    /**
     * Nothing to do here; the screen and its current input stay as they are.
     */
    @Override
    public void onExitCancelled() {
    }

    /**
     * Only shows the camera message snackbar, and only when the host is a BaseActivity.
     */
    @Override
    public void openCamera() {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity;
        if(fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        } else {
            activity = null;
        }

        if(activity != null) {
            activity.showSnackBar(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_camera_message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG, android.view.View.NO_ID, null, -1);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.solrilia.kitchenstories.feature.profile.R.menu.menu_edit_profile, menu);
        // Keeps the save item for setSaveEnabled. If the menu has no such item, any earlier
        // reference is left unchanged.
        MenuItem item = menu.findItem(com.solrilia.kitchenstories.feature.profile.R.id.menu_edit_profile_save);
        if(item != null) {
            this.menuItem = item;
        }

    }

    /**
     * Only shows the gallery message snackbar, and only when the host is a BaseActivity.
     */
    @Override
    public void openGallery() {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity;
        if(fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        } else {
            activity = null;
        }

        if(activity != null) {
            activity.showSnackBar(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_gallery_message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG, android.view.View.NO_ID, null, -1);
        }

    }

    @Override
    public void showImageOptions() {
        // Reuses showAddMediaOptions with showDelete true and showVideoOptions false.
        showAddMediaOptions(true, false);
    }

    @Override
    public void hideKeyboard() {
        // requireContext and requireView throw IllegalStateException when the fragment is detached
        // or has no view, so call this only while the view exists.
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(this.requireView().getWindowToken(), 0);
    }

    @Override
    public void showPermissionRationale() {
        // The media picker asks for the permission itself; this screen adds no rationale.
    }

    @Override
    public void showDescriptionError() {
        // Unlike the username and website errors, setSaveEnabled does not clear this one.
        this.getBinding().editProfileBio.setError(this.getString(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_bio_error));
    }

    @Override
    public void showUserImage(Image image, String username) {
        this.getBinding().editProfileAvatar.setUser(image, username);
    }

    @Override
    public void showUserData(EditProfileViewModel viewModel) {
        // Fills the avatar, the three text fields, gender, birthday and email from one view model
        // in a single pass.
        this.getBinding().editProfileAvatar.setUser(viewModel.getImage(), viewModel.getFirstName());
        this.getBinding().editProfileUsername.setText(viewModel.getFirstName());
        this.getBinding().editProfileWebsite.setText(viewModel.getLastName());
        this.getBinding().editProfileBio.setText(viewModel.getDescription());
        this.getBinding().editProfileGender.setText(viewModel.getGender());
        this.getBinding().editProfileBirthday.setText(viewModel.getBirthday());
        this.getBinding().editProfileEmail.setText(viewModel.getEmail());
    }

    @Override
    public void hideProgress() {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity;
        if(fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        } else {
            activity = null;
        }

        if(activity != null) {
            activity.showSnackBar(com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_progress_message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG, android.view.View.NO_ID, null, -1);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled and consumed here; every other item goes to the
        // superclass.
        if(item.getItemId() == com.solrilia.kitchenstories.feature.profile.R.id.menu_edit_profile_save) {
            this.getPresenter().onSaveClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onAddMediaOptionSelected(AddMediaOption chosenOption) {
        // Passes the chosen media option to the presenter unchanged.
        this.getPresenter().onAddMediaOptionSelected(chosenOption);
    }

    @Override
    public void showVideoTrimmer() {
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            AndroidExtensionsKt.showToastResource(activity, com.solrilia.kitchenstories.feature.profile.R.string.edit_profile_video_trimmer_message, 1);
        }

    }

    public EditProfileFragment() {
        super(com.solrilia.kitchenstories.feature.profile.R.layout.fragment_edit_profile);
        // Called when the view binding is released, so the gender listener can be detached.
        final class OnDestroyViewBindingReference extends FunctionReferenceImpl implements Function0 {
            OnDestroyViewBindingReference(EditProfileFragment fragment) {
                super(0, fragment, EditProfileFragment.class, "onDestroyViewBinding", "onDestroyViewBinding()V", 0);
            }

            @Override
            public Object invoke() {
                forwardToFragment();
                return Unit.INSTANCE;
            }

            public final void forwardToFragment() {
                EditProfileFragment.destroyViewBinding((EditProfileFragment) receiver);
            }
        }
        // Ties the binding to this fragment with the bind function and the release callback above.
        this.binding$delegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, EditProfileFragment$binding$2.INSTANCE, new OnDestroyViewBindingReference(this));
        // The transition that getTransition returns.
        this.transition = FragmentTransitionKt.getSecondaryTransition();
        // Gives the presenter delegate this fragment as its view whenever it asks, typed as
        // BaseViewMethods.
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return EditProfileFragment.this;
            }
        }
        PresenterViewProvider viewProvider = new PresenterViewProvider();
        // Requests an EditProfilePresenter for this fragment; getPresenter casts the delegate's
        // value to PresenterMethods.
        this.presenter$delegate = new PresenterInjectionDelegate<>(this, viewProvider, EditProfilePresenter.class, null);
    }

    private final FragmentEditProfileBinding getBinding() {
        return (FragmentEditProfileBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
