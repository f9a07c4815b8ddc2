package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.PresenterMethods;

import unnamed.bz0;
import unnamed.e01;
import unnamed.ef1;
import unnamed.iq3;

/**
 * Forwards confirm-password text changes to onConfirmPasswordInputChanged on the presenter
 * captured when the listener was created.
 */
final class ChangePasswordDialog$setTextChangeListeners$2 extends e01 implements bz0 {
    ChangePasswordDialog$setTextChangeListeners$2(PresenterMethods presenterMethods) {
        super(1, presenterMethods, PresenterMethods.class, "onConfirmPasswordInputChanged", "onConfirmPasswordInputChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails here with a ClassCastException.
        invoke((String) obj);
        return iq3.a;
    }

    public final void invoke(String str) {
        // Null text is rejected before it reaches the presenter.
        ef1.f(str, "p0");
        ((PresenterMethods) this.p).onConfirmPasswordInputChanged(str);
    }
}
