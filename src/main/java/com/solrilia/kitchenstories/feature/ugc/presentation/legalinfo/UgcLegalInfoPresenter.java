/*
 * Records the user's answer to the user-content legal notice and sends a tracking event for each
 * choice. Only accepting writes the shown flag to preferences. Declining and dismissing both send
 * the same reject event and leave that flag as it was.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import kotlin.coroutines.Continuation;

public final class UgcLegalInfoPresenter extends BasePresenter<ViewMethods> implements TrackablePage, PresenterMethods {
    private final KitchenPreferencesApi preferences;
    private final TrackingApi tracking;

    public UgcLegalInfoPresenter(KitchenPreferencesApi preferences, TrackingApi tracking) {
        super();
        this.preferences = preferences;
        this.tracking = tracking;
    }

    /**
     * Returns the page event at once without suspending, so the continuation is never used.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return UgcTrackEvent.INSTANCE.ugcLegalNoticePage();
    }

    @Override
    public void onAccept() {
        // Stores the flag before tracking; no other method in this presenter writes it.
        preferences.setHasUgcLegalNoticeBeenShown(true);
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcLegalNoticeConfirmButton());
    }

    @Override
    public void onDismissed() {
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcLegalNoticeRejectButton());
    }

    @Override
    public void onDecline() {
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcLegalNoticeRejectButton());
    }

    /**
     * Supplies the injected tracking instance; every track call above goes through this accessor.
     */
    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
