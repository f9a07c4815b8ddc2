/*
 * Declares the presenter contract for a public user's recipe list, adding paging.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void loadMore();
}
