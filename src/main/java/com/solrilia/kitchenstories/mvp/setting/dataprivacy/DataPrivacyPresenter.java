/*
 * Reads and writes the tracking preference for the data-privacy screen. onViewCreated pushes the
 * stored flag to the view. setTrackingEnabled announces the change on the event bus, sends a
 * tracking event, and then stores the new value.
 */
package com.solrilia.kitchenstories.mvp.setting.dataprivacy;

import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackingEnabledChangedEvent;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DataPrivacyPresenter implements DataPrivacyContract.PresenterMethods {

    @Inject
    KitchenPreferences mKitchenPreferences;

    @Inject
    EventBus mEventBus;

    @Override
    public void onViewCreated(DataPrivacyContract.ViewMethods view) {
           view.setRadioButtonState(mKitchenPreferences.isTrackingEnabled());
    }

    @Override
    public void setTrackingEnabled(boolean trackingEnabled) {
        // The order depends on the direction: enabling posts the bus event before the tracking
        // event, while disabling sends the tracking event first.
        if (trackingEnabled) {
            mEventBus.post(new TrackingEnabledChangedEvent(true));
            TrackEvent.event("NOTIFICATION_TRACKING_ENABLED_CHANGED")
                    .add("ENABLED", true)
                    .post();
        } else {
            TrackEvent.event("NOTIFICATION_TRACKING_ENABLED_CHANGED")
                    .add("ENABLED", false)
                    .post();
            mEventBus.post(new TrackingEnabledChangedEvent(false));
        }

        mKitchenPreferences.setTrackingEnabled(trackingEnabled);
    }
}
