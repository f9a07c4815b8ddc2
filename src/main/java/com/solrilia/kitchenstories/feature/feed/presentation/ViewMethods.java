/*
 * Declares what the feed presenter can ask the screen to do: render a list of module UI models,
 * hide loading, or show a page loading error, plus inherited base, video autoplay and poll result
 * view calls.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingError;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods, VideoAutoPlayViewMethods, PollResultViewMethods {
    void showModules(List<? extends FeedModuleUiModel> modules);

    void hideLoading();

    void showError(PageLoadingError pageLoadingError);
}
