/*
 * Shows the change-password form as a dialog and acts as the view half of its presenter;
 * PresenterInjectionDelegate supplies that presenter with this dialog as its view. Text typed into
 * both password fields, and the save and cancel clicks, are forwarded to the presenter. The
 * presenter answers through the ViewMethods overrides: it enables save, toggles field errors,
 * shows or hides a progress dialog and posts messages. The view binding and the presenter are
 * reached through delegates indexed into $$delegatedProperties, and the two text colours are
 * resolved lazily from resources on first use. Listeners are wired only in onViewCreated.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.util.view.EditTextExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.databinding.DialogChangePasswordBinding;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ChangePasswordPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.PresenterMethods;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ViewMethods;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ChangePasswordDialog extends BaseDialogFragment implements ViewMethods {
    /**
     * Property descriptors handed to the delegates: slot 0 for binding and slot 1 for presenter.
     * getBinding and getPresenter depend on these indices.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Builds the typed binding from the dialog's root view through the shared bind function
     * object.
     */
    private final FragmentViewBindingProperty bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, ChangePasswordDialog$binding$2.INSTANCE, null);
    private final Lazy errorTextColor$delegate;
    private final PresenterInjectionDelegate presenterDelegate;
    private final Lazy standardTextColor$delegate;

    static {
        KProperty[] properties = new KProperty[4];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordDialog.class), "binding",
                "getBinding()Lcom/solrilia/kitchenstories/feature/profile/databinding/DialogChangePasswordBinding;"));
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordDialog.class), "presenter",
                "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/editprofile/changepassword/PresenterMethods;"));
        $$delegatedProperties = properties;
    }

    public ChangePasswordDialog() {
        super(R.layout.dialog_change_password);
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return ChangePasswordDialog.this;
            }
        }
        // The provider hands this dialog to the presenter as its view;
        // ChangePasswordPresenter.class names the presenter type that the delegate supplies.
        this.presenterDelegate = new PresenterInjectionDelegate(this, new PresenterViewProvider(), ChangePasswordPresenter.class, null);
        final class StandardTextColorProvider extends Lambda implements Function0 {
            StandardTextColorProvider() {
                super(0);
            }

            public final int resolveColor() {
                // requireContext throws if the dialog is not attached, so the first read must
                // happen while it is attached; after that, lazy caches the int for later reads.
                return ContextCompat.getColor(ChangePasswordDialog.this.requireContext(), R.color.standard_text_color);
            }

            @Override
            public Object invoke() {
                return resolveColor();
            }
        }
        // The colour lookup through requireContext() happens inside the provider, not in the constructor;
        // getStandardTextColor reads it through this delegate.
        this.standardTextColor$delegate = LazyKt.lazy(new StandardTextColorProvider());
        final class ErrorTextColorProvider extends Lambda implements Function0 {
            ErrorTextColorProvider() {
                super(0);
            }

            public final int resolveColor() {
                return ContextCompat.getColor(ChangePasswordDialog.this.requireContext(), R.color.error_text_color);
            }

            @Override
            public Object invoke() {
                return resolveColor();
            }
        }
        // Uses the same lazy pattern for the mismatch colour that showPasswordMismatch applies.
        this.errorTextColor$delegate = LazyKt.lazy(new ErrorTextColorProvider());
    }

    private final DialogChangePasswordBinding getBinding() {
        return (DialogChangePasswordBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final int getErrorTextColor() {
        return ((Number) this.errorTextColor$delegate.getValue()).intValue();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, $$delegatedProperties[1]);
    }

    private final int getStandardTextColor() {
        return ((Number) this.standardTextColor$delegate.getValue()).intValue();
    }

    /**
     * Tells the presenter first, then closes the dialog; the clicked view is not used.
     */
    private final void onCancelClicked(View view) {
        getPresenter().onCancelClicked();
        dismiss();
    }

    /**
     * Does not dismiss here; of the view methods, only hideProgress closes the dialog.
     */
    private final void onSaveClicked(View view) {
        getPresenter().onSaveClicked();
    }

    /**
     * Each field gets its own function reference, bound to the presenter read at this moment.
     * New-password text goes to onNewPasswordChanged and confirm text goes to
     * onConfirmPasswordChanged.
     */
    private final void setTextChangeListeners() {
        EditTextExtensionsKt.addAfterTextChangedListener(getBinding().dialogNewPasswordEditText, new ChangePasswordDialog$setTextChangeListeners$1(getPresenter()));
        EditTextExtensionsKt.addAfterTextChangedListener(getBinding().dialogConfirmPasswordEditText, new ChangePasswordDialog$setTextChangeListeners$2(getPresenter()));
    }

    /**
     * Undoes showPasswordMismatch: clears the confirm field's error and sets its text back to the
     * standard colour.
     */
    @Override
    public void hidePasswordMismatch() {
        getBinding().dialogConfirmPasswordInputLayout.setError("");
        getBinding().dialogConfirmPasswordEditText.setTextColor(getStandardTextColor());
    }

    /**
     * Clears the new-password error set by showPasswordTooShort; this error never changes the text
     * colour.
     */
    @Override
    public void hidePasswordTooShort() {
        getBinding().dialogNewPasswordInputLayout.setError("");
    }

    /**
     * Dismisses the progress dialog if one is shown, then also dismisses this dialog, so hiding
     * progress ends the whole change-password flow.
     */
    @Override
    public void hideProgress() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("ProgressDialog");
        DialogFragment progressDialogFragment = null;
        // The instanceof check also covers a missing tag, where findFragmentByTag returns null.
        if (fragment instanceof ProgressDialogFragment) {
            progressDialogFragment = (ProgressDialogFragment) fragment;
        }
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // width from resources, height wrap_content
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.dialog_width), -2, 0.95f, 0.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding is read here, after the view exists, for both buttons and the two text
        // fields.
        getBinding().dialogSaveButton.setOnClickListener(clickedView -> onSaveClicked(clickedView));
        getBinding().dialogCancelButton.setOnClickListener(clickedView -> onCancelClicked(clickedView));
        setTextChangeListeners();
    }

    /**
     * The presenter decides when save is clickable; the dialog never changes this itself.
     */
    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        getBinding().dialogSaveButton.setEnabled(enabled);
    }

    @Override
    public void showMessage(int messageRes) {
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        // Messages appear only when the host activity is a BaseActivity; otherwise the call does
        // nothing.
        BaseActivity baseActivity = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
        if (baseActivity != null) {
            baseActivity.showSnackBar(messageRes, com.google.android.material.snackbar.Snackbar.LENGTH_LONG, android.view.View.NO_ID, null, -1);
        }
    }

    @Override
    public void showPasswordMismatch() {
        // Puts the error text on the layout and the lazily resolved error colour on the typed
        // text; hidePasswordMismatch reverses both.
        getBinding().dialogConfirmPasswordInputLayout.setError(getString(R.string.change_password_error_mismatch));
        getBinding().dialogConfirmPasswordEditText.setTextColor(getErrorTextColor());
    }

    @Override
    public void showPasswordTooShort() {
        getBinding().dialogNewPasswordInputLayout.setError(getString(R.string.change_password_error_too_short));
    }

    @Override
    public void showProgress() {
        // The tag check keeps repeated showProgress calls from stacking progress dialogs, and
        // hideProgress looks up the same tag.
        if (getChildFragmentManager().findFragmentByTag("ProgressDialog") == null) {
            new ProgressDialogFragment().show(getChildFragmentManager(), "ProgressDialog");
        }
    }
}
