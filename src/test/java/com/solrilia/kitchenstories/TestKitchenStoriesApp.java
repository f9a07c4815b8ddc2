package com.solrilia.kitchenstories;

import java.lang.reflect.Field;
import java.util.Map;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * KitchenStoriesApp as the tests start it (robolectric.properties). Robolectric creates a new Application for each
 * test in one process, while the graph installs EventBus's default instance once per process (di.EventBusModule):
 * the previous test's default (and the older generation's root graph, also once per process) is cleared before the
 * app builds its graph, AppCompat's process-wide list of activities is emptied, and FileProvider's directories of
 * each authority are forgotten before the manifest's provider is attached. Nothing else differs from the app.
 */
public class TestKitchenStoriesApp extends KitchenStoriesApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        clearProcessState();
    }

    /** Clears what the previous test's app installed once per process (also for TestKitchenStoriesTvApp). */
    static void clearProcessState() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            Field rootGraph = KitchenStoriesApp.class.getDeclaredField("appComponent"); // the older generation's graph
            rootGraph.setAccessible(true);
            rootGraph.set(null, null);
            // AppCompat keeps every activity's delegate process-wide: a night mode change (the settings' display
            // option) would recreate the previous tests' activities too
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // FileProvider keeps each authority's directories process-wide, while each test's app has other directories
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
