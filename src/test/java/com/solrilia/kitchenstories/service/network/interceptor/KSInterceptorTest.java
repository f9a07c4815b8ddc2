/*
 * Puts a KSInterceptor, built with preferences and the server's base URL, into a plain
 * OkHttpClient and sends GETs to a local BackendServer. Each test stores an access token that the
 * server rejects. It then expects status 200 and a different token in preferences afterward.
 */
package com.solrilia.kitchenstories.service.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.converter.moshi.MoshiConverterFactory;
import standin.backend.BackendServer;

/** The older client's interceptor (AppModule's): a rejected access token is renewed and the call retried, for a guest too. */
@RunWith(RobolectricTestRunner.class)
public class KSInterceptorTest {
    private final KitchenPreferences preferences = new KitchenPreferences(RuntimeEnvironment.getApplication());
    private final BackendServer server = BackendServer.start();
    /**
     * Added with addInterceptor, so the interceptor's renewal and retry take place within the one
     * execute() call.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new KSInterceptor(preferences, server.ultronBaseUrl(), MoshiConverterFactory.create()))
            .build();

    @After
    public void tearDown() {
        server.shutdown();
    }

    private int get(String path) throws Exception {
        // try-with-resources closes the response. Only the status code is returned.
        try (Response response = client.newCall(new Request.Builder().url(server.ultronBaseUrl() + path).build()).execute()) {
            return response.code();
        }
    }

    @Test
    public void aRejectedAccessTokenIsRenewedAndTheCallRetried() throws Exception {
        preferences.setJwtAccessToken("expired-access-token");

        // A 200 from a single execute means the renewal and retry happened inside the interceptor.
        assertEquals(200, get("recipes/r-1/"));
        assertNotEquals("expired-access-token", preferences.getJwtAccessToken());
    }

    @Test
    public void aGuestsRejectedAccessTokenIsRenewedOnAnOptionalUserTokenRoute() throws Exception {
        preferences.setJwtAccessToken("expired-access-token");

        // No user token is ever set in this test, so the call goes out as a guest on a route where
        // the user token is optional.
        assertEquals(200, get("users/comments/?feed_item=r-1"));
        assertNotEquals("expired-access-token", preferences.getJwtAccessToken());
    }
}
