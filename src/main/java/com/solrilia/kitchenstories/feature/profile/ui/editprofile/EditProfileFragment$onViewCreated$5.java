/*
 * Forwards each change of the username field to the presenter's onUsernameChanged. The fragment
 * builds one with its presenter as the receiver and registers it as an after-text-changed
 * listener.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.PresenterMethods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class EditProfileFragment$onViewCreated$5 extends FunctionReferenceImpl implements Function1 {
    EditProfileFragment$onViewCreated$5(PresenterMethods presenter) {
        super(1, presenter, PresenterMethods.class, "onUsernameChanged", "onUsernameChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object text) {
        // Function1 has to return something, so Unit is returned once the text has been forwarded.
        forwardToPresenter((String) text);
        return Unit.INSTANCE;
    }

    public final void forwardToPresenter(String text) {
        ((PresenterMethods) receiver).onUsernameChanged(text);
    }
}
