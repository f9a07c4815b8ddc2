/*
 * Assembles the app's user, search and recipe code by hand from its generated factories, wired to
 * a freshly started backend server and the Robolectric application context, for presenter tests
 * that run without the app's screens. Fields are initialized in declaration order, so each may use
 * only those above it: ultron needs preferences and server, and users needs ultron and tracking.
 * Tests let asynchronous work finish with await, which pumps the main looper. They must call
 * shutdown to stop the server that each instance starts.
 */
package com.solrilia.kitchenstories.feature;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solrilia.kitchenstories.common.ResourceProvider;
import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider_Factory;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider_Factory;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSource;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaIndexProvider;
import com.solrilia.kitchenstories.datasource.algolia.di.AlgoliaDataSourceModule;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.navigation.SharedView;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.repository.common.impl.MoshiSerializer_Factory;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoder_Factory;
import com.solrilia.kitchenstories.repository.user.GoogleLoginRepository_Factory;
import com.solrilia.kitchenstories.repository.user.UserRepository;
import com.solrilia.kitchenstories.repository.user.UserRepository_Factory;
import com.solrilia.kitchenstories.repo.search.SearchRepository;
import com.solrilia.kitchenstories.repo.search.SearchRepository_Factory;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.service.impl.InstallationDataRepository_Factory;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking_Factory;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.UltronTestClient;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;
import com.solrilia.kitchenstories.util.CrashlyticsBreadCrumbLogger_Factory;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/**
 * The app's own repositories as the graph's factories join them, against the backend stand-in, for the
 * comment, rating, report, cookbook and paywall tests. The app's navigator is not built yet, so the tests
 * read the presenters' navigation calls back from {@link RecordingNavigator}.
 */
public final class SocialTestGraph {
    public final Context context = RuntimeEnvironment.getApplication();
    public final KitchenPreferences preferences = new KitchenPreferences(context);
    /**
     * Each SocialTestGraph instance starts its own server; shutdown stops it.
     */
    public final BackendServer server = BackendServer.start();
    public final Ultron ultron = UltronTestClient.create(context, preferences, server);
    public final AmplitudeTracking tracking = AmplitudeTracking_Factory.newInstance(context,
            ConnectivityProvider_Factory.newInstance(context), preferences,
            new TrackingClientsModule().createAmplitudeClient(context), CrashlyticsBreadCrumbLogger_Factory.newInstance());
    public final ResourceProvider resources = new ResourceProvider(context);
    /**
     * Tests hand this same instance to presenters, so the routes and back messages it records can
     * be checked afterwards.
     */
    public final RecordingNavigator navigator = new RecordingNavigator();
    /**
     * The installation data repository built inline shares ultron, tracking and preferences with
     * the rest of the graph, so all of them talk to the same server.
     */
    public final UserRepository users = UserRepository_Factory.newInstance(context, preferences, MoshiSerializer_Factory.newInstance(),
            GoogleLoginRepository_Factory.newInstance(),
            InstallationDataRepository_Factory.newInstance(context, ultron, tracking, preferences, new BuildConfiguration()),
            FileSystemDataSource_Factory.newInstance(context), MultipartBodyProvider_Factory.newInstance(), ultron, tracking,
            JwtDecoder_Factory.newInstance(), DefaultDispatcherProvider_Factory.newInstance());

    /** Logs the stand-in's test cook in, as the login screen does. */
    public SocialTestGraph logIn() {
        // The success and error callbacks both add to this list, so the wait ends on either
        // outcome and a failing value appears in the assertion message.
        List<Object> result = new ArrayList<>();
        users.loginWithEmail("cook@example.com", "cook-password").subscribe(result::add, result::add);
        await(() -> !result.isEmpty());
        // Checks the repository's own login state rather than the callback value, since an error
        // also fills the list.
        assertTrue("the cook is logged in: " + result, users.isLoggedIn());
        return this;
    }

    /** The search repository as the graph builds it, its Algolia client pointed at the stand-in. */
    public SearchRepository search() {
        // Set before the Algolia client below is created; the property stays set for any later
        // code in the same JVM.
        System.setProperty("algolia.host", server.algoliaHost());
        try {
            // Each call backs the HTTP cache with a new temporary directory of up to 1 << 20 =
            // 1,048,576 bytes.
            Cache cache = new Cache(Files.createTempDirectory("http").toFile(), 1 << 20);
            // The last interceptor passes each request on unchanged.
            AlgoliaIndexProvider indexProvider = new AlgoliaIndexProvider(preferences, AlgoliaDataSourceModule.Companion.provideAlgoliaClient(
                    new OkHttpClientModule().getHttpClient$ultron_release(cache, new HttpLoggingInterceptor(), chain -> chain.proceed(chain.request()))));
            return SearchRepository_Factory.newInstance(ultron, new AlgoliaDataSource(indexProvider, preferences, new DefaultDispatcherProvider()));
        } catch (IOException e) {
            // A failure to create the cache directory fails the test instead of returning a
            // repository.
            throw new AssertionError(e);
        }
    }

    /** A recipe as the app maps it from the backend's answer. */
    public Recipe recipe(String id) {
        // blockingGet blocks the calling thread until the backend answers; the mapper then
        // receives the answer with true as its second argument.
        return RecipeMapper.toFullRecipe(ultron.getRecipe(id).blockingGet(), true);
    }

    /** Runs the main looper until the condition holds, for the stand-in's answers to arrive. */
    public static void await(BooleanSupplier condition) {
        // Runs at most 500 rounds of idling the main looper and sleeping 10 ms, which is about 5
        // seconds of sleep before giving up. The condition is checked first, so a condition that
        // already holds costs no sleep.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check, so a condition reached during the final sleep still passes;
        // otherwise the test fails with "condition not reached".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public void shutdown() {
        server.shutdown();
    }

    /** Records the routes a presenter navigates to and the messages it goes back with. */
    public static final class RecordingNavigator implements NavigatorMethods {
        /**
         * Every route passed to navigate or navigateWithArguments, in call order; the arguments,
         * names and shared views are dropped.
         */
        public final List<String> routes = new ArrayList<>();
        /** The message handed on with each goBack (Java callers pass it second, Kotlin callers by name). */
        public final List<String> backMessages = new ArrayList<>();
        /** The result handed on with each goBack. */
        public final List<NavigationResult> backResults = new ArrayList<>();

        /**
         * The rest of the navigator does nothing: request codes are 0, results and the activity
         * are null, and no activity result is handled.
         */
        @Override public int getRequestCode(String key) { return 0; }
        @Override public void navigate(String to, Map<String, ?> arguments, List<SharedView> sharedViews) { routes.add(to); }
        @Override public void navigateWithArguments(String to, String name, Map<String, ?> arguments) { routes.add(to); }
        @Override public NavigationResult getResult(String key) { return null; }
        @Override public void attachActivity(BaseActivity activity) { }
        @Override public BaseActivity getActivity() { return null; }
        @Override public boolean onActivityResult(int requestCode, int resultCode, Intent data) { return false; }
        @Override public void goBack(NavigationResult result, String resultKey, String message) {
            // Stores resultKey when it is set and message otherwise, so each goBack adds exactly
            // one entry to each list and the two lists stay index-aligned.
            backMessages.add(resultKey != null ? resultKey : message);
            backResults.add(result);
        }
        @Override public void navigateToDeepLink(DeepLink deepLink) { }
        @Override public void setResult(NavigationResult result, String key) { }
    }
}
