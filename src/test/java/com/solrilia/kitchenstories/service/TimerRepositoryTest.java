/*
 * Wires a TimerRepository to TimerServiceWrapper over the Robolectric application and builds a
 * TimerService separately. bindTimerServiceTo registers that service's binder with the shadow
 * application, so the wrapper's bind reaches this instance. Each test binds first, starts the
 * timer, and drains the main looper. It then checks the repository's running, countdown and
 * notification state together with the service itself.
 */
package com.solrilia.kitchenstories.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The cooking timer that cooking mode starts: the repository runs it in TimerService through the
 * app's service wrapper. (The screen itself waits for the app's graph; see the issue.)
 */
@RunWith(RobolectricTestRunner.class)
public class TimerRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimerRepository timers = new TimerRepository(new TimerServiceWrapper(app, new NotificationManagerProviderImpl(app)));
    /**
     * Created but not started. Its onBind result is what the shadow application returns when the
     * wrapper binds.
     */
    private final TimerService service = Robolectric.buildService(TimerService.class).create().get();

    private void bindTimerServiceTo(long millis) {
        // Carries the same duration that the test then passes to startTimer.
        Intent intent = new Intent(app, TimerService.class).putExtra("EXTRA_TIME_IN_MILLIS", millis);
        // From here on, binding to TimerService's component hands back this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerService.class), service.onBind(intent));
    }

    @Test
    public void aStartedTimerRunsInTheTimerServiceAndCountsDown() {
        bindTimerServiceTo(90_000L);
        timers.startTimer(90_000L);
        // Runs queued main-thread work, such as the service connection callback, before any state
        // is asserted.
        ShadowLooper.idleMainLooper();

        assertTrue(timers.getTimerRunningState().getValue());
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // blockingFirst takes the current countdown value. For a 90,000 ms timer it must lie above
        // 0 and at most 90,000.
        long left = timers.getTimerCountDown().blockingFirst();
        assertTrue(left > 0 && left <= 90_000L);
        // The service's end time lies in the future, so the countdown started in this service
        // instance.
        assertTrue(service.getEndTimeMillis() > System.currentTimeMillis());
    }

    @Test
    public void stoppingTheTimerStopsItsServiceAndItsNotification() {
        bindTimerServiceTo(60_000L);
        timers.startTimer(60_000L);
        ShadowLooper.idleMainLooper();
        // The notification is requested while the timer runs and is shown as visible before the
        // stop.
        timers.requestTimerNotification();
        assertTrue(timers.getNotificationVisibleState().getValue());

        timers.stopTimer();

        assertFalse(timers.getTimerRunningState().getValue());
        assertFalse(timers.getNotificationVisibleState().getValue());
        // The shadow reports stopSelf, so stopping the timer ends the service from within.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
