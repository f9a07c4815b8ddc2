/*
 * Shows the delete-account confirmation as a dialog and serves as the view for a presenter that
 * PresenterInjectionDelegate supplies with this fragment as its view. Text typed into the input
 * field goes to the presenter. The presenter answers through setDeleteButtonEnabled, which
 * switches both the delete button and the field's background. The binding and the presenter are
 * reached through delegates indexed into $$delegatedProperties. All wiring happens in
 * onViewCreated, where the field's starting background is also saved so it can be restored later.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.util.view.EditTextExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.databinding.DialogDeleteAccountBinding;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.DeleteAccountPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.PresenterMethods;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.ViewMethods;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountDialogFragment extends BaseDialogFragment implements ViewMethods {
    /**
     * Slot 0 describes binding and slot 1 describes presenter; getBinding and getPresenter read
     * these fixed indices.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DeleteAccountDialogFragment.class), "binding",
            "getBinding()Lcom/solrilia/kitchenstories/feature/profile/databinding/DialogDeleteAccountBinding;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DeleteAccountDialogFragment.class), "presenter",
            "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/editprofile/deleteaccount/PresenterMethods;"))};
    private final FragmentViewBindingProperty bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, DeleteAccountDialogFragment$binding$2.INSTANCE, null);
    private final PresenterInjectionDelegate presenterDelegate;
    /**
     * Holds the background the input had when the view was created; setDeleteButtonEnabled(false)
     * restores it after the valid-state background has been applied.
     */
    private Drawable inputDefaultBackground;

    public DeleteAccountDialogFragment() {
        super(R.layout.dialog_delete_account);
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return DeleteAccountDialogFragment.this;
            }
        }
        // The provider hands this fragment to the presenter as its view.
        this.presenterDelegate = new PresenterInjectionDelegate(this, new PresenterViewProvider(), DeleteAccountPresenter.class, null);
    }

    private final DialogDeleteAccountBinding getBinding() {
        return (DialogDeleteAccountBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Closes without telling the presenter; the close button is wired to this method.
     */
    private final void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Wired to the cancel button: notifies the presenter's onCancelClicked, then closes.
     */
    private final void onConfirmDeleteClicked(View view) {
        getPresenter().onCancelClicked();
        dismiss();
    }

    /**
     * Only notifies the presenter; nothing here dismisses, so the dialog stays open.
     */
    private final void onDeleteAccountClicked(View view) {
        getPresenter().onDeleteClicked();
    }

    private final void setTextChangeListeners() {
        EditTextExtensionsKt.addAfterTextChangedListener(getBinding().deleteAccountDialogTypeDeleteInput, new DeleteAccountDialogFragment$setTextChangeListeners$1(getPresenter()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Captured before any listener is attached, so the saved drawable is the layout's own
        // background rather than the valid-state one.
        inputDefaultBackground = getBinding().deleteAccountDialogTypeDeleteInput.getBackground();
        setTextChangeListeners();
        // Delete asks the presenter to delete, cancel notifies the presenter and then closes, and
        // close just closes.
        getBinding().deleteAccountDialogDeleteButton.setOnClickListener(clickedView -> onDeleteAccountClicked(clickedView));
        getBinding().deleteAccountDialogCancelButton.setOnClickListener(clickedView -> onConfirmDeleteClicked(clickedView));
        getBinding().deleteAccountDialogCloseButton.setOnClickListener(clickedView -> onCancelClicked(clickedView));
    }

    /**
     * Keeps the button state and the field's look in step: enabled swaps in the valid-state
     * drawable, and disabled restores the background saved in onViewCreated.
     */
    @Override
    public void setDeleteButtonEnabled(boolean enabled) {
        getBinding().deleteAccountDialogDeleteButton.setEnabled(enabled);
        if (enabled) {
            getBinding().deleteAccountDialogTypeDeleteInput.setBackgroundResource(R.drawable.delete_account_input_valid_background);
        } else {
            getBinding().deleteAccountDialogTypeDeleteInput.setBackground(inputDefaultBackground);
        }
    }
}
