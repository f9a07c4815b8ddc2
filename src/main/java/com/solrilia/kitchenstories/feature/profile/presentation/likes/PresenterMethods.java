/*
 * Calls the view makes on the liked-items presenter: load another page, or restore the like it
 * just removed.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.likes;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void loadNextPage();

    void confirmUnlike();
}
