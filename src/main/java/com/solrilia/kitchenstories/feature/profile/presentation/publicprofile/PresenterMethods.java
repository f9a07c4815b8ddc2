/*
 * Declares the share and author-profile actions a public profile view can ask its presenter for.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void openShare();
    void openAuthorProfile();
}
