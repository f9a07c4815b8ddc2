/*
 * Drives the report-abuse screen. configure must run first: it stores the two target ids and the
 * open source. getTrackEvent, onReportButtonClicked and onReportResult all read these fields and
 * treat a non-null primaryId as the comment case and otherwise the user case. A button press maps
 * its text to a reason key, sends the report through the repository and tracks the press. The
 * repository's results come back through onReportResult, which toggles the view's loading state
 * and navigates back with a message.
 */
package com.solrilia.kitchenstories.feature.report.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.report.R;
import com.solrilia.kitchenstories.repository.common.api.ReportAbuseRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class ReportAbusePresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final NavigatorMethods navigator;
    private TrackPropertyValue openFrom;
    private String primaryId;
    private final ResourceProviderApi resourceProvider;
    private final ReportAbuseRepositoryApi reportRepository;
    private String secondaryId;
    private final TrackingApi trackingApi;

    public ReportAbusePresenter(ResourceProviderApi resourceProvider, ReportAbuseRepositoryApi reportAbuseRepository, NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(reportAbuseRepository, "reportAbuseRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.resourceProvider = resourceProvider;
        this.reportRepository = reportAbuseRepository;
        this.navigator = navigator;
        this.trackingApi = tracking;
    }

    /**
     * A static bridge that lets the nested function-reference class reach the private
     * onReportResult.
     */
    public static final void access$onReportResult(ReportAbusePresenter reportAbusePresenter, Resource resource) {
        reportAbusePresenter.onReportResult(resource);
    }

    /**
     * Compares the text with resource strings R.string.e, c, h, d, f and g in that order, and the
     * first match picks the key. For example, text equal to R.string.c's value gives "attacks".
     * Text matching none of them, including text from an unknown button, falls through to "other".
     */
    private final String toReportReason(String reasonText) {
        return Intrinsics.areEqual(reasonText, this.resourceProvider.getString(R.string.e)) ? "porn" : Intrinsics.areEqual(reasonText, this.resourceProvider.getString(R.string.c)) ? "attacks" : Intrinsics.areEqual(reasonText, this.resourceProvider.getString(R.string.h)) ? "violence" : Intrinsics.areEqual(reasonText, this.resourceProvider.getString(R.string.d)) ? "hateful-speech" : Intrinsics.areEqual(reasonText, this.resourceProvider.getString(R.string.f)) ? "self-harm" : Intrinsics.areEqual(reasonText, this.resourceProvider.getString(R.string.g)) ? "spam" : "other";
    }

    /**
     * A Loading result only shows the loading indicator, and only if a view is attached. Every
     * other result hides the indicator and navigates back. It does so even without a view, using a
     * message chosen from the result and from whether primaryId was set.
     */
    private final void onReportResult(Resource<Unit> resource) {
        if (resource instanceof Resource.Loading) {
            ViewMethods view = getView();
            if (view == null) {
                return;
            }
            view.showLoading();
            return;
        }
        ViewMethods view = getView();
        if (view != null) {
            view.hideLoading();
        }
        this.navigator.goBack(null, this.resourceProvider.getString(ReportSuccessMessageHelper.getMessageResId(resource, this.primaryId != null)), null);
    }

    /**
     * At least one id is required. When both are given, the rest of the presenter handles the
     * report as the comment case, because primaryId is checked first.
     */
    public final void configure(String primaryId, String secondaryId, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        if (primaryId == null && secondaryId == null) {
            throw new IllegalArgumentException("Can not open ReportAbuse screen without any id");
        }
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.openFrom = openFrom;
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        String commentId = this.primaryId;
        if (commentId != null) {
            return TrackEvent.Companion.reportCommentPage(this.openFrom, commentId);
        }
        String userId = this.secondaryId;
        Intrinsics.checkNotNull(userId);
        return TrackEvent.Companion.reportUserPage(this.openFrom, userId);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.trackingApi;
    }

    @Override
    public void onReportButtonClicked(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The mapped key, not the button text, is sent to the repository and to tracking.
        String reportReason = toReportReason(text);
        // Forwards each result of the report request to onReportResult
        final class _onReportButtonClicked$1 extends FunctionReferenceImpl implements Function1 {
            _onReportButtonClicked$1(ReportAbusePresenter presenter) {
                super(1, presenter, ReportAbusePresenter.class, "onReportResult", "onReportResult(Lcom/solrilia/kitchenstories/common/model/Resource;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                handleResult((Resource) o);
                return Unit.INSTANCE;
            }

            /**
             * The receiver here is the presenter passed to the constructor.
             */
            public final void handleResult(Resource<Unit> p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                ReportAbusePresenter.access$onReportResult((ReportAbusePresenter) receiver, p0);
            }
        }
        // The subscription is collected in the presenter's disposables. The tracking below fires
        // right after subscribing and does not wait for the result.
        DisposableKt.addTo(this.reportRepository.reportAbuse(this.primaryId, this.secondaryId, reportReason).subscribe((new _onReportButtonClicked$1(this))::invoke), getDisposables());
        // Uses the same comment-versus-user choice as getTrackEvent.
        if (this.primaryId != null) {
            TrackingApi trackingApi = getTrackingApi();
            TrackEvent.Companion companion = TrackEvent.Companion;
            trackingApi.track(companion.reportCommentButton(reportReason));
            return;
        }
        TrackingApi trackingApi2 = getTrackingApi();
        TrackEvent.Companion companion2 = TrackEvent.Companion;
        trackingApi2.track(companion2.reportUserButton(reportReason));
    }
}
