package com.solrilia.kitchenstories.ultron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithMail;
import com.solrilia.kitchenstories.ultron.model.base.UltronDataOrError;
import com.solrilia.kitchenstories.ultron.model.base.UltronErrorKt;
import com.solrilia.kitchenstories.ultron.model.user.UltronUserToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import standin.backend.BackendServer;

/** The Ultron client as UltronModule builds it: the interceptor fetches an access token, logs in, and reads errors. */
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

    private UltronDataOrError<UltronUserToken> logIn(String password) {
        return ultron.authenticateWithCredentials(new AuthenticationWithMail("cook@example.com", password, preferences.getInstallationId())).blockingGet();
    }

    @Test
    public void logsInWithAnAccessTokenFromTheAuthService() {
        UltronDataOrError<UltronUserToken> result = logIn("cook-password");
        assertFalse(UltronErrorKt.hasErrors(result.getError()));
        assertFalse(result.getData().getUserToken().isEmpty());
        assertFalse(preferences.getJwtAccessToken().isEmpty());
    }

    @Test
    public void aWrongPasswordGivesTheLoginError() {
        UltronDataOrError<UltronUserToken> result = logIn("wrong");
        assertNull(result.getData());
        assertEquals("loginwithcredentialsform.login_failed", result.getError().getErrors().get(0));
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
