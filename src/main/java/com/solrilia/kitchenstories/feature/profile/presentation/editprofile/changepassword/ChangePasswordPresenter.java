/*
 * Drives a change-password form. Each text handler stores its field, shows or hides the too-short
 * or mismatch hint on the view, and then enables the save button only when the password has at
 * least 8 characters and equals the confirmation. A save starts a request from the user
 * repository, keeps it in a field and subscribes to it through the base presenter's disposables.
 * The success or error callback clears that field, hides progress and shows a result message. A
 * view that registers while a request is still held subscribes to it again, so the outcome reaches
 * that view.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class ChangePasswordPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final UserRepositoryApi userRepository;
    private final TrackingApi tracking;

    private String password;
    private String confirmPassword;

    /**
     * Holds the request from the latest save until it completes or fails. Null means no save is
     * pending, and that is what subscribeToSavePassword checks when a view registers.
     */
    private Completable savePasswordSubscription;

    public ChangePasswordPresenter(UserRepositoryApi userRepository, TrackingApi tracking) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(tracking, "tracking");

        this.userRepository = userRepository;
        this.tracking = tracking;

        password = "";
        confirmPassword = "";
    }

    @Override protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override protected void onViewRegistered() {
        super.onViewRegistered();
        // Subscribes again to a save still held in the field. Does nothing when no request is
        // pending.
        subscribeToSavePassword();
    }

    @Override public void onCancelClicked() {
        getTrackingApi().trackEvent(TrackEvent.Companion.changePasswordAbortedButton());
    }

    @Override public void onNewPasswordChanged(String newPassword) {
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        password = newPassword;

        // Only the length hint is chosen here. A 7-character entry such as "abcdefg" shows the
        // hint and, through isPasswordValid, leaves save disabled.
        if (newPassword.length() < 8) {
            ViewMethods view = getView();
            if (view != null) view.showPasswordTooShort();
        } else {
            ViewMethods view = getView();
            if (view != null) view.hidePasswordTooShort();
        }

        ViewMethods view = getView();
        // Uses both stored fields, so a valid new password still leaves save disabled until the
        // confirmation matches it.
        if (view != null) view.setSaveButtonEnabled(isPasswordValid());
    }

    @Override public void onConfirmPasswordChanged(String confirmPassword) {
        Intrinsics.checkParameterIsNotNull(confirmPassword, "confirmPassword");
        this.confirmPassword = confirmPassword;

        // Compares with the password as last stored by onNewPasswordChanged. Equal strings hide
        // the mismatch hint even when the length rule still keeps the button off.
        if (!Intrinsics.areEqual(confirmPassword, password)) {
            ViewMethods view = getView();
            if (view != null) view.showPasswordMismatch();
        } else {
            ViewMethods view = getView();
            if (view != null) view.hidePasswordMismatch();
        }

        ViewMethods view = getView();
        if (view != null) view.setSaveButtonEnabled(isPasswordValid());
    }

    @Override public void onSaveClicked() {
        // Repeats the isPasswordValid check, so a click while the form is invalid starts no
        // request, shows no progress and tracks nothing.
        if (password.length() >= 8 && Intrinsics.areEqual(password, confirmPassword)) {
            // The field must be set before subscribing because subscribeToSavePassword reads it. A
            // second valid click replaces the held request and subscribes to the new one as well.
            savePasswordSubscription = userRepository.resetPassword(password);
            subscribeToSavePassword();

            ViewMethods view = getView();
            if (view != null) view.showProgress();

            getTrackingApi().trackEvent(TrackEvent.Companion.changePasswordSubmitButton());
        }
    }

    /**
     * Ignores the continuation and returns the page event directly, so the suspend call completes
     * without suspending.
     */
    @Override public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return TrackEvent.Companion.socialChangePasswordPage();
    }

    /**
     * Save is allowed only for 8 or more characters and an exact, case-sensitive match between
     * both fields.
     */
    private boolean isPasswordValid() {
        return password.length() >= 8 && Intrinsics.areEqual(password, confirmPassword);
    }

    // Subscribes to the pending save request, if there is one.
    private void subscribeToSavePassword() {
        Completable subscription = savePasswordSubscription;
        if (subscription != null) {
            // Adding the subscription to the base presenter's disposables ties its lifetime to
            // that container. The first callback handles an error and the second handles
            // completion.
            getDisposables().add(SubscribersKt.subscribeBy(subscription,
                    new Function1<Throwable, Unit>() {
                        @Override public Unit invoke(Throwable it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            showSavePasswordError();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function0<Unit>() {
                        @Override public Unit invoke() {
                            onSavePasswordFinished();
                            return Unit.INSTANCE;
                        }
                    }));
        }
    }

    private void onSavePasswordFinished() {
        // Cleared first so that a later view registration does not subscribe to a request that has
        // already completed.
        savePasswordSubscription = null;

        ViewMethods view = getView();
        if (view != null) {
            view.hideProgress();
            view.showMessage(R.string.change_password_success);
        }
    }


    private void showSavePasswordError() {
        // Cleared as on success. The error itself is not shown, only a fixed message resource.
        savePasswordSubscription = null;

        ViewMethods view = getView();
        if (view != null) {
            view.hideProgress();
            view.showMessage(R.string.change_password_error);
        }
    }
}
