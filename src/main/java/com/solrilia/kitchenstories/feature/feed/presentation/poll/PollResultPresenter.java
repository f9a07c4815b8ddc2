/*
 * Keeps the state of a feed poll and turns poll results and option taps into view updates,
 * tracking and navigation. On each resume the presenter subscribes to the feed repository's poll
 * result stream. Each result replaces currentPoll, is folded into pollUiModel and is pushed to the
 * attached view. A tap looks up the option in currentPoll, votes through the repository, redraws,
 * tracks the vote and sends logged-out users to registration, so taps made before the first result
 * do nothing.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.poll;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feed.Poll;
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption;
import com.solrilia.kitchenstories.repository.common.model.poll.PollResult;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class PollResultPresenter extends BasePresenter<PollResultViewMethods> implements PollResultPresenterMethods {
    /**
     * Static entry point that lets the function object built in onLifecycleResume reach the
     * private updatePollUiModel.
     */
    public static final void forwardPollResult(PollResultPresenter presenter, PollResult pollResult) {
        presenter.updatePollUiModel(pollResult);
    }
    private final FeedRepositoryApi feedRepository;
    private final UserRepositoryApi userRepository;
    private final KitchenPreferencesApi preferences;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * Last model handed to the view, also exposed through getPollUiModel; it starts as the
     * no-answer model set in the constructor.
     */
    private PollResultUiModel pollUiModel;
    /**
     * Poll of the latest result; it is null until the first result arrives, and clicks and
     * tracking are skipped while it is null.
     */
    private Poll currentPoll;

    public PollResultPresenter(FeedRepositoryApi feedRepository, UserRepositoryApi userRepository,
                               KitchenPreferencesApi preferences, NavigatorMethods navigator,
                               TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.feedRepository = feedRepository;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.tracking = tracking;
        // Placeholder until a result arrives: both flags false, no percentages, and -1 for both
        // indices, the same -1 that means no selection below.
        this.pollUiModel = new PollResultUiModel(false, false, java.util.Collections.emptyList(), -1, -1);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    private final void updatePollUiModel(final PollResult pollResult) {
        currentPoll = pollResult.getPoll();
        // Any selected index of 0 or more counts as answered; -1 means no vote.
        final boolean pollAnswered = pollResult.getSelectedOption() > -1;
        // The second flag is true only for an answered poll seen by a logged-out user. The last
        // argument is the index of the highest percentage, taking the later one on ties: 20, 50,
        // 30 gives 1; 40, 40, 20 also gives 1; an empty list has a null maximum, so lastIndexOf
        // yields -1.
        setPollUiModel(getPollUiModel().copy(pollAnswered,
                !userRepository.isLoggedIn() && pollAnswered,
                pollResult.getPercentages(),
                pollResult.getSelectedOption(),
                pollResult.getPercentages().lastIndexOf(CollectionsKt.maxOrNull(pollResult.getPercentages()))));
        PollResultViewMethods view = getView();
        if (view != null) {
            view.showPollResult(getPollUiModel());
        }
    }

    /**
     * Sends a vote event with the poll's id and question, the option text and both positions;
     * nothing is sent while currentPoll is null.
     */
    private final void trackPollOptionSelected(PollOption pollOption, int optionPosition, int modulePosition) {
        Poll poll = currentPoll;
        if (poll != null) {
            getTrackingApi().track(TrackEvent.Companion.pollVote(PropertyValue.POLL.name(),
                    poll.getId(), poll.getQuestion(), pollOption.getText(), modulePosition, optionPosition));
        }
    }

    @Override
    public PollResultUiModel getPollUiModel() {
        return pollUiModel;
    }

    public void setPollUiModel(PollResultUiModel pollResultUiModel) {
        Intrinsics.checkNotNullParameter(pollResultUiModel, "<set-?>");
        this.pollUiModel = pollResultUiModel;
    }

    @Override
    public void onPollOptionClicked(int selectedOptionPosition, int modulePosition) {
        Poll poll = currentPoll;
        if (poll != null) {
            List<PollOption> options = poll.getOptions();
            if (options != null) {
                // getOrNull turns an out-of-range position into null, so such clicks are ignored
                // without a vote or tracking.
                PollOption option = CollectionsKt.getOrNull(options, selectedOptionPosition);
                if (option != null) {
                    feedRepository.votePoll(option);
                    PollResultViewMethods view = getView();
                    if (view != null) {
                        // Redraws with the model as it stands; this method does not change
                        // pollUiModel itself, and only updatePollUiModel does.
                        view.showPollResult(getPollUiModel());
                    }
                    trackPollOptionSelected(option, selectedOptionPosition, modulePosition);
                    // Logged-out users are sent to registration only after the vote has been cast
                    // and tracked.
                    if (!userRepository.isLoggedIn()) {
                        openRegistration();
                    }
                }
            }
        }
    }

    /**
     * Opens the login flow at the registration root with the poll header, tagging the poll as the
     * source.
     */
    @Override
    public void openRegistration() {
        CommonNavigatorMethodExtensionsKt.openLogin(navigator, RegistrationScreen.SCREEN_ROOT,
                RegistrationHeader.HEADER_POLL, PropertyValue.POLL);
    }

    /**
     * Subscribes on every resume and adds the subscription to the presenter's disposables; each
     * emitted result goes to updatePollUiModel.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Function object bound to this presenter that calls updatePollUiModel through
        // forwardPollResult, which is how the private method is reached from here.
        final class UpdatePollUiModelReference extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object p0) {
                return invoke((PollResult) p0);
            }

            UpdatePollUiModelReference(PollResultPresenter presenter) {
                super(1, presenter, PollResultPresenter.class, "updatePollUiModel",
                        "updatePollUiModel(Lcom/solrilia/kitchenstories/repository/common/model/poll/PollResult;)V",
                        0);
            }

            public Unit invoke(PollResult pollResult) {
                PollResultPresenter.forwardPollResult((PollResultPresenter) receiver, pollResult);
                return Unit.INSTANCE;
            }
        }
        getDisposables().add(feedRepository.getPollResult().subscribe((new UpdatePollUiModelReference(this))::invoke));
    }
}
