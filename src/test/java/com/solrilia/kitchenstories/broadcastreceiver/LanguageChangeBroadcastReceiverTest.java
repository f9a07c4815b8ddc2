package com.solrilia.kitchenstories.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's language changes: the declared receiver makes it the app's locale. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeBroadcastReceiverTest {
    private final KitchenStoriesApp app = (KitchenStoriesApp) RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(app);

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aChangedDeviceLanguageBecomesTheAppsLocale() {
        // The graph's receiver injector, as its members injector fills the receiver.
        AndroidInjector.Factory factory = receiver -> instance ->
                LanguageChangeBroadcastReceiver_MembersInjector.injectKitchenPreferences((LanguageChangeBroadcastReceiver) instance, preferences);
        Map injectors = Collections.singletonMap(LanguageChangeBroadcastReceiver.class, (Provider) () -> factory);
        DaggerApplication_MembersInjector.injectAndroidInjector(app, DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap()));
        preferences.setLocale(Locale.EN);

        RuntimeEnvironment.setQualifiers("de");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Locale.DE, preferences.getLocale());
    }
}
