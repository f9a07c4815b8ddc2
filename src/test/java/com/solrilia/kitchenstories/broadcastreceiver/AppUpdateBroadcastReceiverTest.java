/*
 * Sends the package-replaced broadcast to the running app, then waits for the backend to record an
 * installation. It checks that exactly one arrived, carrying the installation id kept in the app's
 * preferences and the android and fcm types. The backend comes from WithBackend, which starts it
 * before Robolectric builds the app.
 */
package com.solrilia.kitchenstories.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app is updated: the declared receiver, injected by the app's graph, registers the installation with the backend. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateBroadcastReceiverTest extends WithBackend {
    @Test
    public void anUpdatedAppRegistersItsInstallationWithTheBackend() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // Each round drains the main looper and sleeps 50 ms, for at most 300 rounds (about 15 s),
        // until the backend holds an installation. On timeout the size assertion below fails with
        // 0.
        for (int i = 0; i < 300 && backend.installations().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        List<Map<String, Object>> installations = backend.installations();
        // Exactly one, so a second registration caused by the same broadcast fails here as well.
        assertEquals(1, installations.size());
        Map<String, Object> installation = installations.get(0);
        assertEquals(new KitchenPreferences(app).getInstallationId(), installation.get("id"));
        assertEquals("android", installation.get("device_type"));
        assertEquals("fcm", installation.get("push_type"));
    }
}
