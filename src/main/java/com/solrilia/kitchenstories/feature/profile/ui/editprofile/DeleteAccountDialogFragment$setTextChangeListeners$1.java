/*
 * Lets EditTextExtensionsKt.addAfterTextChangedListener send each text of the delete-confirmation
 * input to the presenter as a plain Function1. The presenter passed at construction stays the
 * receiver for all later calls.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.PresenterMethods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Forwards typed text to onInputChanged on the presenter captured when the listener was
 * created.
 */
final class DeleteAccountDialogFragment$setTextChangeListeners$1 extends FunctionReferenceImpl implements Function1 {
    DeleteAccountDialogFragment$setTextChangeListeners$1(PresenterMethods presenterMethods) {
        super(1, presenterMethods, PresenterMethods.class, "onInputChanged", "onInputChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        // Function1 needs an object result, so the void call returns Unit.
        return Unit.INSTANCE;
    }

    public final void invoke(String newInput) {
        // Null text is rejected before the presenter sees it.
        Intrinsics.checkNotNullParameter(newInput, "p0");
        ((PresenterMethods) this.receiver).onInputChanged(newInput);
    }
}
