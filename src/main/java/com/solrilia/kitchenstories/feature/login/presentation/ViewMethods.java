/*
 * Lists what a login presenter can ask its view to do: switch screens and headers, show or hide
 * progress and errors, hide the keyboard and close.
 */
package com.solrilia.kitchenstories.feature.login.presentation;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void close();

    void hideProgress();

    void showEmailError(String message);

    void showError();

    void showErrorMessage(int messageResId);

    void showHeader(RegistrationHeader registrationHeader);

    void showLoading();

    void showLoginSuccess();

    void showProgress();

    void showRegistrationForm();

    void showScreen(RegistrationScreen registrationScreen);

    /**
     * The only member here that returns a value; the others are void commands.
     */
    FragmentActivity getHostActivity();

    void hideKeyboard();

    void showSignUpForm();
}
