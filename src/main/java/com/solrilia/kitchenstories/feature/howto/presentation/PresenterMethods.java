/*
 * Presenter contract for the how-to list, adding a request for the next page of videos to the
 * shared presenter contracts.
 */
package com.solrilia.kitchenstories.feature.howto.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.howto.HowToBasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods, HowToBasePresenterMethods {
    void loadNextPage();
}
