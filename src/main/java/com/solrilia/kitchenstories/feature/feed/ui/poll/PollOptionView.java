/*
 * Contract for a view that shows one poll option, marks it selected or winning, and shows its
 * progress.
 */
package com.solrilia.kitchenstories.feature.feed.ui.poll;

import com.solrilia.kitchenstories.repository.common.model.feed.PollOption;

public interface PollOptionView {
    void setWinningOption(boolean isWinningOption);

    void setSelectedOption(boolean isSelected);

    void reset();

    void animateProgress(float normalizedProgress, boolean animate);

    void bindOption(PollOption pollOption);
}
