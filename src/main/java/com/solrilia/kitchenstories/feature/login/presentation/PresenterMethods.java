/*
 * Lists the calls a login view makes on its presenter, adding back handling, activity results,
 * form submission and a loading flag to the base and state-persisting presenter contracts.
 */
package com.solrilia.kitchenstories.feature.login.presentation;

import android.content.Intent;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

public interface PresenterMethods extends BasePresenterMethods, StatePersistingPresenterMethods {
    boolean isBackNavigationAllowed();

    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onForgotPasswordClicked();

    void onLoginPressed();

    /**
     * Form values arrive as three strings, in email, password, name order.
     */
    void onRegistrationSubmitted(String email, String password, String name);

    void onSignUpClicked();

    void setLoading(boolean loading);

    void onFacebookLoginClicked();

    void onGoogleLoginClicked();

    void onLogInWithEmailClick();

    void onResetPasswordClick();
}
