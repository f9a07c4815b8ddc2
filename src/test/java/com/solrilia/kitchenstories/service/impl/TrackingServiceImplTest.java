package com.solrilia.kitchenstories.service.impl;

import android.app.Application;
import android.util.Base64;

import com.amplitude.api.Amplitude;
import com.solrilia.kitchenstories.base.event.AuthEvent;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.feature.SocialTestGraph;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest tracking service on the app's bus (as module.AppModule builds it): events go out under the signed-in user, and under none once the user logs out. */
@RunWith(RobolectricTestRunner.class)
public class TrackingServiceImplTest {
    @Test
    public void aLoggedOutUserIsNoLongerTheTrackedUser() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus bus = EventBus.getDefault();
        new TrackingServiceImpl(bus, new KitchenPreferences(app)).init(app, null);
        String payload = Base64.encodeToString("{\"user\":\"u-cook\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        bus.post(AuthEvent.success("e30." + payload + ".signature", false));
        SocialTestGraph.await(() -> "u-cook".equals(Amplitude.getInstance().getUserId()));
        bus.post(AuthEvent.logout());
        SocialTestGraph.await(() -> "".equals(Amplitude.getInstance().getUserId()));
    }
}
