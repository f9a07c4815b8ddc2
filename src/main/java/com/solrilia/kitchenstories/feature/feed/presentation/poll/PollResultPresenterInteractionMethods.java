/*
 * Actions a poll row can call: read the current poll model, report a tapped option with option and
 * module positions, and open registration.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.poll;

import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel;

public interface PollResultPresenterInteractionMethods {
    public abstract PollResultUiModel getPollUiModel();

    public abstract void onPollOptionClicked(int selectedOptionPosition, int modulePosition);

    public abstract void openRegistration();
}
