/*
 * Actions the legal-information view may invoke on its presenter: opening the legal links and
 * licenses, recording a page view and setting tracking consent.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.legalinfo;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void openTermsOfUse(String termsOfUseUrl);
    void openPrivacyPolicy(String privacyPolicyUrl);

    void openLicenses();

    void trackViewOnce();
    void setTrackingAllowed(boolean trackingAllowed);
}
