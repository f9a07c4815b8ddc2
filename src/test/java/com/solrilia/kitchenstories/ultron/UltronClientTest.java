/*
 * Starts a fresh backend server for each test and calls it through the client from
 * UltronTestClient. That client's interceptor reads and writes the same preferences object the
 * tests hold. Each test seeds a token, makes one blocking call, and then reads the preferences
 * back to see what the interceptor stored or cleared.
 */
package com.solrilia.kitchenstories.ultron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

/**
 * The Ultron client as UltronModule builds it, and its interceptor's token rules: a user route without a login is
 * refused; a rejected access token is renewed and the call retried; a rejected user token is dropped (logging in is
 * tested through the login screen's presenter).
 */
@RunWith(RobolectricTestRunner.class)
public class UltronClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Handed to the client in setUp, so tokens written here are the ones the interceptor sends and
     * replaces.
     */
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    private BackendServer server;
    private Ultron ultron;

    @Before
    public void setUp() {
        // Started before each test and shut down in tearDown, so each test talks to its own server
        // instance.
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
            // blockingGet rethrows the HTTP failure as an HttpException; either 401 or 403 counts
            // as a refusal.
            ultron.getLikedItemIds().blockingGet();
            throw new AssertionError("a user route answered without a login");
        } catch (HttpException e) {
            assertTrue(e.code() == 401 || e.code() == 403);
        }
    }

    @Test
    public void aRejectedAccessTokenIsRenewedAndTheCallRetried() {
        // The server does not accept this token, so the first request is rejected and the
        // interceptor must fetch a new one before retrying.
        preferences.setJwtAccessToken("expired-access-token");

        // Getting the recipe back with id r-1 shows the retried call succeeded.
        assertEquals("r-1", ultron.getRecipe("r-1").blockingGet().getId());

        assertFalse(preferences.getJwtAccessToken().isEmpty());
        assertNotEquals("expired-access-token", preferences.getJwtAccessToken());
    }

    @Test
    public void aGuestsRejectedAccessTokenIsRenewedOnAnOptionalUserTokenRoute() {
        preferences.setJwtAccessToken("expired-access-token");

        // No user token is set, so this request goes out as a guest with only the access token.
        ultron.getCommentsForItem("r-1", 1, null, null).blockingGet();

        assertNotEquals("expired-access-token", preferences.getJwtAccessToken());
    }

    @Test
    public void aRejectedUserTokenIsDroppedSoTheUserIsLoggedOut() {
        preferences.setToken("expired-user-token");
        try {
            ultron.getLikedItemIds().blockingGet();
            throw new AssertionError("a user route answered a rejected user token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }

        // After the 401, isLoggedIn returning false shows the interceptor cleared the stored user
        // token.
        assertFalse(preferences.isLoggedIn());
    }
}
