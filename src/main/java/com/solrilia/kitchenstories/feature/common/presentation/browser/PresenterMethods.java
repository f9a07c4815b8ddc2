/*
 * Browser presenter contract, added to the base and state-saving presenter methods: running
 * searches, downloading the current page as a recipe, opening links and recording URL changes.
 */
package com.solrilia.kitchenstories.feature.common.presentation.browser;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

public interface PresenterMethods extends BasePresenterMethods, StatePersistingPresenterMethods {
    void search(String searchTerm);

    void startRecipeDownload();

    void navigateTo(String url);

    void updateUrl(String url);
}
