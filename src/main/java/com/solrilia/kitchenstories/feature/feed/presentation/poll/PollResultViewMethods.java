/*
 * View contract for the poll presenter, which calls showPollResult with each new model and after
 * each accepted vote.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.poll;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel;

public interface PollResultViewMethods extends BaseViewMethods {
    public abstract void showPollResult(PollResultUiModel pollResultUiModel);
}
