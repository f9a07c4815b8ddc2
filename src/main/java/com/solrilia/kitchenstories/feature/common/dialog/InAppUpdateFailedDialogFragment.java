/*
 * Blocking dialog that tells the user an in-app update failed, with one button to acknowledge it.
 * It is made non-cancelable, so back press and outside touches do not close it; the button click
 * dismisses the dialog and then calls onUpdateFailedAcknowledged on the listener. onAttach takes
 * the listener from the parent fragment, falling back to the hosting context, onDetach clears it,
 * and onStart sizes the window.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.DialogInAppUpdateFailedBinding;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class InAppUpdateFailedDialogFragment extends BaseDialogFragment {
    private final FragmentViewBindingProperty binding$delegate;
    /**
     * Null before onAttach and after onDetach, so the click handler checks it before calling.
     */
    private InAppUpdateFailedDialogListener listener;
    /**
     * Reflected metadata for the binding property, passed to the delegate's getValue; index 0 is
     * its only entry.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InAppUpdateFailedDialogFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/DialogInAppUpdateFailedBinding;"))};
    public InAppUpdateFailedDialogFragment() {
        super(R.layout.dialog_in_app_update_failed);
        this.binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, InAppUpdateFailedDialogFragment$binding$2.INSTANCE, null, 2, null);
    }

    private final DialogInAppUpdateFailedBinding getBinding() {
        return (DialogInAppUpdateFailedBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * dismiss runs before the listener is notified. With no listener, only dismiss runs.
     */
    private static final void onRestartClicked(InAppUpdateFailedDialogFragment inAppUpdateFailedDialogFragment, View view) {
        inAppUpdateFailedDialogFragment.dismiss();
        InAppUpdateFailedDialogListener inAppUpdateFailedDialogListener = inAppUpdateFailedDialogFragment.listener;
        if (inAppUpdateFailedDialogListener != null) {
            inAppUpdateFailedDialogListener.onUpdateFailedAcknowledged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the dimension resource in pixels, and -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.dialog_in_app_update_failed_width), -2, 0.95f, 0.95f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getDialog can return null, for example when the fragment is not shown as a dialog, so
        // both the dialog and its window are checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title area.
                window.requestFeature(1);
            }
        }
        // Back press and outside touches no longer close the dialog, so the listener hears of the
        // acknowledgement only through the button.
        setCancelable(false);
        // Captured in a final local so the anonymous click listener can pass the fragment to the
        // static handler.
        final InAppUpdateFailedDialogFragment inAppUpdateFailedDialogFragment = this;
        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                InAppUpdateFailedDialogFragment.onRestartClicked(inAppUpdateFailedDialogFragment, clickedView);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        InAppUpdateFailedDialogListener contextListener;
        super.onAttach(context);
        // The parent fragment is preferred as listener, the hosting context is the fallback.
        Fragment fragment = getParentFragment();
        // A parent that is not a listener counts as no parent, so the context check runs next.
        boolean isListener = fragment instanceof InAppUpdateFailedDialogListener;
        Object listener;
        if (!isListener) {
            fragment = null;
        }
        InAppUpdateFailedDialogListener parentListener = (InAppUpdateFailedDialogListener) fragment;
        if (parentListener == null) {
            if (context instanceof InAppUpdateFailedDialogListener) {
                contextListener = (InAppUpdateFailedDialogListener) context;
            } else {
                contextListener = null;
            }
            if (contextListener == null) {
                // Attachment fails when neither the parent nor the context is a listener, so the
                // problem shows at attach time.
                throw new IllegalArgumentException("Hosting activity must implement InAppUpdateFailedDialogListener");
            }
            listener = contextListener;
        } else {
            listener = parentListener;
        }
        this.listener = (InAppUpdateFailedDialogListener) listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once detached; a later click only dismisses.
        this.listener = null;
    }
}
