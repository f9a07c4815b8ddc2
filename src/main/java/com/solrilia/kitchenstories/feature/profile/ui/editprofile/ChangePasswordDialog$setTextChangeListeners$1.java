/*
 * Lets EditTextExtensionsKt.addAfterTextChangedListener pass each new-password text to the
 * presenter as a plain Function1. The presenter is bound once as the receiver, so the listener
 * keeps calling that same instance for its whole life.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.PresenterMethods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Forwards new-password text changes to onNewPasswordChanged on the presenter captured when
 * the listener was created.
 */
final class ChangePasswordDialog$setTextChangeListeners$1 extends FunctionReferenceImpl implements Function1 {
    ChangePasswordDialog$setTextChangeListeners$1(PresenterMethods presenterMethods) {
        super(1, presenterMethods, PresenterMethods.class, "onNewPasswordChanged", "onNewPasswordChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        // Function1 must return an object, so the void presenter call is answered with Unit.
        return Unit.INSTANCE;
    }

    public final void invoke(String newPassword) {
        Intrinsics.checkNotNullParameter(newPassword, "p0");
        ((PresenterMethods) this.receiver).onNewPasswordChanged(newPassword);
    }
}
