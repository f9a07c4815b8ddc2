package com.solrilia.kitchenstories.ultron;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import standin.backend.BackendServer;

/** The Ultron client as UltronModule builds it: a user route without a login is refused (logging in is tested through the login screen's presenter). */
@RunWith(RobolectricTestRunner.class)
public class UltronClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    private BackendServer server;
    private Ultron ultron;

    @Before
    public void setUp() {
        server = BackendServer.start();
        ultron = UltronTestClient.create(context, preferences, server);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void aMissingLoginIsRefusedOnUserRoutes() {
        try {
            ultron.getLikedItemIds().blockingGet();
            throw new AssertionError("a user route answered without a login");
        } catch (HttpException e) {
            assertTrue(e.code() == 401 || e.code() == 403);
        }
    }
}
