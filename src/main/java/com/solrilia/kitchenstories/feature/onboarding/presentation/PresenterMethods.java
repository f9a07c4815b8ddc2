/*
 * Declares the operations the onboarding view calls on its presenter: tap and page handlers, the
 * feature-toggle query, closing, and supplying the background video player.
 */
package com.solrilia.kitchenstories.feature.onboarding.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.google.android.exoplayer2.SimpleExoPlayer;

public interface PresenterMethods extends BasePresenterMethods {
    boolean isFeatureEnabled();
    
    void onPageSelected(final int position);
    
    void onGoogleLoginClicked();
    
    void onSkipClicked();
    
    void onRemindLaterClicked();
    
    void onLogInClicked();
    
    void closeOnboarding();
    
    void onEmailSignUpClicked();
    
    void onFacebookLoginClicked();
    
    /**
     * Supplies the player used for the onboarding background video.
     */
    SimpleExoPlayer getBackgroundVideo();
    
    void onContinueAsGuestClicked();
    
    void onDismissClicked();
}
