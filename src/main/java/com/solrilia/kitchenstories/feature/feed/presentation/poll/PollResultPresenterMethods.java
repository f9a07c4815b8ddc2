/*
 * Joins the poll interaction calls with the base presenter contract into the single type
 * PollResultPresenter implements.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.poll;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PollResultPresenterMethods extends PollResultPresenterInteractionMethods,
        BasePresenterMethods {
}
