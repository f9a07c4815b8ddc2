/*
 * Starts a local BackendServer, points an Ultron test client at it, and wraps the client in
 * UltronServiceImpl posting to a private EventBus. The test registers itself as a subscriber,
 * triggers loadSearchSuggestions and polls until the suggestion event arrives. The server is shut
 * down after each test.
 */
package com.solrilia.kitchenstories.service.impl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solrilia.kitchenstories.base.event.SearchSuggestionLoadedEvent;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ultron.UltronTestClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** The older screens' loads through the Ultron service: the search suggestions of the backend stand-in arrive as the older search screen's event. */
@RunWith(RobolectricTestRunner.class)
public class UltronServiceImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BackendServer server = BackendServer.start();
    private final EventBus eventBus = new EventBus();
    /**
     * The cast to okhttp3.Cache only gives the null argument a type, so the compiler picks the
     * matching constructor parameter.
     */
    private final UltronServiceImpl service = new UltronServiceImpl(eventBus,
            UltronTestClient.create(context, new KitchenPreferences(context), server), (okhttp3.Cache) null);
    private SearchSuggestionLoadedEvent loaded;

    /**
     * The EventBus delivers here only after the test registers this instance.
     */
    @Subscribe
    public void onSuggestionsLoaded(SearchSuggestionLoadedEvent event) {
        loaded = event;
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void theSearchSuggestionsArriveAsTheirEvent() throws Exception {
        eventBus.register(this);
        service.loadSearchSuggestions();
        // Polls up to 200 rounds with a 20 ms sleep each, about 4 s in all. Each round idles the
        // main looper so that events posted to the main thread are delivered.
        for (int i = 0; i < 200 && loaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // mSuggestions must hold "pancakes" from the server's suggestion list.
        assertTrue(loaded.mSuggestions.contains("pancakes"));
    }
}
