/*
 * Listener interface that reports an opt-in change with its new value, or a dismissal.
 */
package com.solrilia.kitchenstories.feature.login.ui;

public interface NewsletterOptInCallbacks {
    void onOptInChanged(boolean optedIn);
    void onDismissed();
}
