package com.solrilia.kitchenstories.repository.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider_Factory;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider_Factory;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer_Factory;
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationError;
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationResult;
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationSuccessful;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoder_Factory;
import com.solrilia.kitchenstories.service.impl.InstallationDataRepository_Factory;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking_Factory;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.UltronTestClient;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;
import com.solrilia.kitchenstories.util.CrashlyticsBreadCrumbLogger_Factory;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** Logging in through UserRepository as the graph's factories join it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    private BackendServer server;
    private UserRepository repository;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Ultron ultron = UltronTestClient.create(context, preferences, server);
        AmplitudeTracking tracking = AmplitudeTracking_Factory.newInstance(context, ConnectivityProvider_Factory.newInstance(context),
                preferences, new TrackingClientsModule().createAmplitudeClient(context), CrashlyticsBreadCrumbLogger_Factory.newInstance());
        repository = UserRepository_Factory.newInstance(context, preferences, MoshiSerializer_Factory.newInstance(),
                GoogleLoginRepository_Factory.newInstance(),
                InstallationDataRepository_Factory.newInstance(context, ultron, tracking, preferences, new BuildConfiguration()),
                FileSystemDataSource_Factory.newInstance(context), MultipartBodyProvider_Factory.newInstance(), ultron, tracking,
                JwtDecoder_Factory.newInstance(), DefaultDispatcherProvider_Factory.newInstance());
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private RegistrationResult logIn(String password) throws InterruptedException {
        TestObserver<RegistrationResult> observer = repository.loginWithEmail("cook@example.com", password).test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void aUserLogsInWithEmailAndPassword() throws InterruptedException {
        RegistrationResult result = logIn("cook-password");

        assertTrue(result instanceof RegistrationSuccessful);
        assertFalse(((RegistrationSuccessful) result).isNewUser());
        assertTrue(repository.isLoggedIn());
        assertEquals("Home Cook", repository.getCurrentUser().getName());
        assertFalse(preferences.getToken().isEmpty());
    }

    @Test
    public void aWrongPasswordGivesARegistrationErrorAndNoLogin() throws InterruptedException {
        RegistrationResult result = logIn("wrong");

        assertTrue(result instanceof RegistrationError);
        assertEquals("loginwithcredentialsform.login_failed", ((RegistrationError) result).getUltronError());
        assertFalse(repository.isLoggedIn());
    }
}
