/*
 * Account operations for the app's user. Password reset, email verification and updateUser return
 * an RxJava Completable, and the login and registration calls return Single<RegistrationResult>.
 * uploadProfileImage returns a Single<Image>, while the remaining lookups and state changes are
 * plain synchronous calls.
 */
package com.solrilia.kitchenstories.service.api;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationResult;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserRepositoryApi {

    Completable resetPassword(String email);

    Completable requestPasswordReset();

    Completable requestEmailVerification(String email);

    boolean isEmailRegistered(String email);

    void refreshUser();

    Completable updateUser(PrivateUser user);

    Single<Image> uploadProfileImage(Image image);

    PrivateUser getCurrentUser();

    boolean isLoggedIn();

    /**
     * The Facebook and Google logins take a FragmentActivity instead of credentials, unlike the
     * email variants.
     */
    Single<RegistrationResult> loginWithFacebook(FragmentActivity fragmentActivity);

    Single<RegistrationResult> registerWithEmail(String email, String password, String nickname);

    Single<RegistrationResult> loginWithGoogle(FragmentActivity fragmentActivity);

    Single<RegistrationResult> loginWithEmail(String email, String password);

    void logout();

    void onLoginSuccess();

    void setMarketingOptIn(boolean enableMarketingEmails);

    /**
     * Takes the same parameters as Android's activity-result callback.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
