/*
 * Stores English in the app's preferences, switches Robolectric's configuration to German and
 * sends the locale-changed broadcast. It runs the main looper so the declared receiver can act,
 * then reads the locale back from the same preferences.
 */
package com.solrilia.kitchenstories.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's language changes: the declared receiver, injected by the app's graph, makes it the app's locale. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeBroadcastReceiverTest {
    private final KitchenStoriesApp app = (KitchenStoriesApp) RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(app);

    @Test
    public void aChangedDeviceLanguageBecomesTheAppsLocale() {
        // Starting from English makes a German result come from the receiver, not from a value
        // already stored.
        preferences.setLocale(Locale.EN);

        // The configuration changes before the broadcast, so German is the device language by the
        // time the receiver runs.
        RuntimeEnvironment.setQualifiers("de");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Locale.DE, preferences.getLocale());
    }
}
