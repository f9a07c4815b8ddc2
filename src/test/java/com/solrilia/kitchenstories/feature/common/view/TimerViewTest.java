/*
 * Binds a TimerView to a TimerViewModel that reads the app's cooking timer through TimerRepository
 * and TimerServiceWrapper. It checks the view against the timer's state: hidden before a timer
 * runs, visible with a ticking countdown while one runs, and gone after a reset. A real
 * TimerService is created and its binder registered with the shadow application, so the wrapper's
 * bind reaches it. The main looper is advanced by a second after each change, so the view updates.
 */
package com.solrilia.kitchenstories.feature.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel;
import com.solrilia.kitchenstories.service.TimerRepository;
import com.solrilia.kitchenstories.service.TimerService;
import com.solrilia.kitchenstories.service.TimerServiceWrapper;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

/** The timer overlay of the screens, bound to its view model over the app's cooking timer. */
@RunWith(RobolectricTestRunner.class)
public class TimerViewTest {
    /**
     * The Robolectric application, shared by the service, the repository and the preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A TimerService created through Robolectric. Its binder is handed to the shadow below.
     */
    private final TimerService service = Robolectric.buildService(TimerService.class).create().get();
    /**
     * The repository talks to the service through the wrapper, which uses the application and its
     * notification manager provider.
     */
    private final TimerRepository timers = new TimerRepository(new TimerServiceWrapper(app, new NotificationManagerProviderImpl(app)));
    /**
     * A navigator whose every call does nothing and returns null. A navigator method with a
     * primitive return type would fail if the view model called it.
     */
    private final NavigatorMethods navigator = (NavigatorMethods) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{NavigatorMethods.class}, (proxy, method, args) -> null);
    /**
     * Tracking reports itself disabled and discards every event.
     */
    private final TrackingApi tracking = new TrackingApi() {
        public String getInstallationId() { return "installation"; }
        public boolean isTrackingEnabled() { return false; }
        public void setLanguage(Locale locale) { }
        public void setTrackingEnabled(boolean enabled) { }
        public void setUserId(String userId) { }
        public void trackEvent(TrackEvent trackEvent) { }
    };

    @Test
    public void aRunningTimerShowsItsCountdownUntilItIsReset() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimerView timerView = new TimerView(activity);
        activity.setContentView(timerView);
        TimerViewModel viewModel = new TimerViewModel(timers, navigator, new KitchenPreferences(app), tracking);
        // The view observes the view model on the activity's lifecycle, which setup() has already
        // resumed.
        timerView.bind(viewModel, activity.getLifecycle());
        // Before any timer runs, the view is not in its visible state.
        assertFalse(timerView.isVisibleState());

        // One minute, in milliseconds, passed to onBind as the timer's length.
        Intent intent = new Intent(app, TimerService.class).putExtra("EXTRA_TIME_IN_MILLIS", 60_000L);
        // Registered before the timer starts, so a bind to TimerService in this application
        // connects to this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerService.class), service.onBind(intent));
        timerView.setDuration(60_000L);
        // Advancing one second lets the countdown tick once. For a timer started at 60,000 ms the
        // text reads 0:01:00 before the first tick and 0:00:59 after it, and the pattern accepts
        // both.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(timerView.isVisibleState());
        assertEquals(View.VISIBLE, timerView.getVisibility());
        // Z2 is read as text, in h:mm:ss form.
        String countdown = ((TextView) timerView.findViewById(R.id.Z2)).getText().toString();
        assertTrue(countdown, countdown.matches("0:0[01]:\\d\\d"));

        // Resetting through the view model, not the view, must still hide the overlay after the
        // looper runs.
        viewModel.onReset();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(timerView.isVisibleState());
        // Hidden means GONE, not INVISIBLE, so the overlay takes no space in the layout.
        assertEquals(View.GONE, timerView.getVisibility());
    }
}
