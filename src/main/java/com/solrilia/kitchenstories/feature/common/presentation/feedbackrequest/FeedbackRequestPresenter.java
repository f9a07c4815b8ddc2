/*
 * Drives the feedback question screen. A positive or negative answer switches the view to the
 * matching follow-up and sends a tracking event, while the share and rate buttons hand off to
 * ShareManagerApi and track each click. The last answer is kept in feedbackAnswer, so that on
 * resume the same follow-up is shown again and its event is re-sent. The page itself reports the
 * feedback-question event as its track event.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRequestPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    /**
     * Null until the user answers, then TRUE or FALSE; nothing here sets it back to null.
     */
    private Boolean feedbackAnswer;
    private final ShareManagerApi shareManager;
    private final TrackingApi tracking;

    public FeedbackRequestPresenter(ShareManagerApi shareManager, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(shareManager, "shareManager");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.shareManager = shareManager;
        this.tracking = tracking;
    }

    private final void handleNegativeFeedback() {
        // With no attached view the screen update is skipped, but the event is still tracked.
        ViewMethods view = getView();
        if (view != null) {
            view.showNegativeFeedback();
        }
        getTrackingApi().trackEvent(TrackEvent.Companion.feedbackPage());
    }

    private final void handlePositiveFeedback() {
        ViewMethods view = getView();
        if (view != null) {
            view.showPositiveFeedback();
        }
        getTrackingApi().trackEvent(TrackEvent.Companion.ratingPromptPage());
    }

    @Override
    public void onShareClicked() {
        this.shareManager.sendFeedback();
        getTrackingApi().trackEvent(TrackEvent.Companion.feedbackButton());
    }

    @Override
    public void onPositiveAnswer() {
        handlePositiveFeedback();
        this.feedbackAnswer = Boolean.TRUE;
    }

    @Override
    public void onRateClicked() {
        this.shareManager.openStoreListing();
        getTrackingApi().trackEvent(TrackEvent.Companion.rateAppButton());
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns the event at once without suspending, so the continuation is not used.
        return TrackEvent.Companion.feedbackQuestionPage();
    }

    @Override
    public void onNegativeAnswer() {
        handleNegativeFeedback();
        this.feedbackAnswer = Boolean.FALSE;
    }

    // Restores the follow-up screen for an answer given before the pause
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // A null answer matches neither branch, so a resume before any answer does nothing.
        if (Intrinsics.areEqual(this.feedbackAnswer, Boolean.TRUE)) {
            handlePositiveFeedback();
        } else if (Intrinsics.areEqual(this.feedbackAnswer, Boolean.FALSE)) {
            handleNegativeFeedback();
        }
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }
}
