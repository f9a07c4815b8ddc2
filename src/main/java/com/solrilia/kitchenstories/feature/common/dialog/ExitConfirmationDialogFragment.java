/*
 * Shows a modal that asks the user to confirm leaving and reports the answer to a listener.
 * onAttach takes the listener from the parent fragment, falling back to the hosting context, and
 * fails if neither implements ExitConfirmationDialogFragmentListener; onDetach clears it.
 * onViewCreated wires the confirm and cancel buttons to static handlers that dismiss the dialog
 * and notify the listener, and onStart sizes the window. getBinding reads the view binding lazily
 * through a delegate property, keyed by the reflected binding property.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.DialogExitConfirmationBinding;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ExitConfirmationDialogFragment extends BaseDialogFragment {
    /**
     * Delegate that getBinding reads the view binding from; it is built from the bind function
     * object.
     */
    private final FragmentViewBindingProperty binding$delegate;
    /**
     * Null before onAttach and after onDetach, which is why every path that uses it checks for
     * null first.
     */
    private ExitConfirmationDialogFragmentListener listener;
    /**
     * Reflected metadata for the binding property, passed to the delegate's getValue; index 0 is
     * its only entry.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExitConfirmationDialogFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/DialogExitConfirmationBinding;"))};
    public ExitConfirmationDialogFragment() {
        super(R.layout.dialog_exit_confirmation);
        // The shared bind function object is passed so the delegate can create the binding from
        // the inflated dialog view.
        this.binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, ExitConfirmationDialogFragment$binding$2.INSTANCE, null, 2, null);
    }

    private final DialogExitConfirmationBinding getBinding() {
        // The cast narrows the delegate's untyped result; the delegate receives this fragment and
        // the metadata at index 0.
        return (DialogExitConfirmationBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * The listener is notified before dismiss runs. With no listener, only dismiss runs.
     */
    private static final void onConfirmClicked(ExitConfirmationDialogFragment exitConfirmationDialogFragment, View view) {
        ExitConfirmationDialogFragmentListener exitConfirmationDialogFragmentListener = exitConfirmationDialogFragment.listener;
        if (exitConfirmationDialogFragmentListener != null) {
            exitConfirmationDialogFragmentListener.onExitConfirmed();
        }
        exitConfirmationDialogFragment.dismiss();
    }

    /**
     * This is the reverse of the confirm order: dismiss runs first, then the listener is notified if it
     * is still set.
     */
    private static final void onCancelClicked(ExitConfirmationDialogFragment exitConfirmationDialogFragment, View view) {
        exitConfirmationDialogFragment.dismiss();
        ExitConfirmationDialogFragmentListener exitConfirmationDialogFragmentListener = exitConfirmationDialogFragment.listener;
        if (exitConfirmationDialogFragmentListener != null) {
            exitConfirmationDialogFragmentListener.onExitCancelled();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the dimension resource in pixels, and -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content. This runs after
        // super.onStart, when the dialog window has been shown.
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.dialog_exit_confirmation_width), -2, 0.95f, 0.95f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Captured in a final local so the anonymous click listeners can pass the fragment to the
        // static handlers.
        final ExitConfirmationDialogFragment exitConfirmationDialogFragment = this;
        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                ExitConfirmationDialogFragment.onConfirmClicked(exitConfirmationDialogFragment, clickedView);
            }
        });
        getBinding().cancelButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                ExitConfirmationDialogFragment.onCancelClicked(exitConfirmationDialogFragment, clickedView);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        ExitConfirmationDialogFragmentListener contextListener;
        super.onAttach(context);
        // The parent fragment is preferred as listener, the hosting context is the fallback.
        Fragment fragment = getParentFragment();
        // A parent that is not a listener counts as no parent, so the context check runs next.
        boolean isListener = fragment instanceof ExitConfirmationDialogFragmentListener;
        Object listener;
        if (!isListener) {
            fragment = null;
        }
        ExitConfirmationDialogFragmentListener parentListener = (ExitConfirmationDialogFragmentListener) fragment;
        if (parentListener == null) {
            if (context instanceof ExitConfirmationDialogFragmentListener) {
                contextListener = (ExitConfirmationDialogFragmentListener) context;
            } else {
                contextListener = null;
            }
            if (contextListener == null) {
                // Attachment fails here when no listener is found, so a host that lacks the
                // interface is caught at attach time and not on the first click.
                throw new IllegalArgumentException("Hosting activity must implement ExitConfirmationListener");
            }
            listener = contextListener;
        } else {
            listener = parentListener;
        }
        this.listener = (ExitConfirmationDialogFragmentListener) listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once detached; later handler calls skip the listener
        // through their null checks.
        this.listener = null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        ExitConfirmationDialogFragmentListener exitConfirmationDialogFragmentListener = this.listener;
        if (exitConfirmationDialogFragmentListener != null) {
            exitConfirmationDialogFragmentListener.onExitConfirmed();
        }
    }
}
