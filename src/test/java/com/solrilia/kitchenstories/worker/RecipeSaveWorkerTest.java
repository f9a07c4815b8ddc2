/*
 * Builds RecipeSaveWorker through its factory with a real Ultron client, a Room-backed draft
 * store, and the app's utility and tracking objects. It then runs the work and checks both the
 * backend and the store. A draft titled Pancakes is written once per id before a worker for it is
 * made. Store calls go through onWorker so Room runs off the main thread. Tests that need a user
 * token log in first; the one that does not log in expects an HTTP refusal. The fields are created
 * again for each test, so each test gets its own server and store object.
 */
package com.solrilia.kitchenstories.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider_Factory;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomImage;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking_Factory;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.UltronTestClient;
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithMail;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.util.CrashlyticsBreadCrumbLogger_Factory;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker_Factory_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** A saved draft uploaded by RecipeSaveWorker, built by the worker factory the graph hands to KsWorkerFactory. */
@RunWith(RobolectricTestRunner.class)
public class RecipeSaveWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    /**
     * The worker and the test's checks use this same store instance.
     */
    private final DraftRecipeStore store = new DraftRecipeStore(new RoomDbModule().createDraftDb(context));
    private final BackendServer server = BackendServer.start();
    /**
     * The client shares the preferences, so a user token stored by a test is sent on the worker's
     * requests.
     */
    private final Ultron ultron = UltronTestClient.create(context, preferences, server);

    @After
    public void tearDown() {
        server.shutdown();
    }

    private ListenableWorker.Result upload(String draftId) throws Exception {
        // blockingGet waits for the upload and rethrows its failure, which is why a refused upload
        // reaches the caller as an HttpException.
        return worker(draftId).createWork().blockingGet();
    }

    /** Stores the draft (once) and builds a save worker for it. */
    private RecipeSaveWorker worker(String draftId) throws Exception {
        // The title Pancakes is what the tests later look for among the user's recipes.
        RoomDraftRecipe recipe = new RoomDraftRecipe(draftId, "Pancakes", new EmbeddedRoomImage(null, null, null), "easy", 2, "portion",
                10, 5, 0, Arrays.asList("t1"), "Serve warm", "draft", new Date(0));
        // The draft is saved only when absent, so calling worker twice for one id, as
        // twoSavesOfANewDraftCreateItOnce does, leaves one stored draft.
        if (onWorker(() -> store.getDraft(draftId)) == null) {
            // toSingleDefault(true) turns the save's completion into a value, so the Callable has
            // something to return and blocks until the save is done.
            onWorker(() -> store.saveCompleteDraft(new RoomDraftRecipeWithDetails(recipe, Collections.emptyList(), Collections.emptyList()))
                    .toSingleDefault(true).blockingGet());
        }
        // Each provider returns the same ultron and store objects, so the worker writes to the
        // store the test later reads.
        RecipeSaveWorker_Factory factory = RecipeSaveWorker_Factory.create(() -> ultron, () -> store,
                () -> UtilityRepository_Factory.newInstance(context, new BuildConfiguration()),
                () -> AmplitudeTracking_Factory.newInstance(context, ConnectivityProvider_Factory.newInstance(context), preferences,
                        new TrackingClientsModule().createAmplitudeClient(context), CrashlyticsBreadCrumbLogger_Factory.newInstance()));
        // The draft id reaches the worker only through createInputData, and a random UUID gives
        // each worker its own work id.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), RecipeSaveWorker.Companion.createInputData(draftId),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        return (RecipeSaveWorker) RecipeSaveWorker_Factory_Impl.create(factory).get().createWorker(context, parameters);
    }

    /** Room refuses the main thread; the app calls the store from workers. */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        // Each call creates a new single-thread executor and blocks on get(), so a failure in the
        // call comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void aDraftIsUploadedAndKeepsItsNewUltronId() throws Exception {
        // Logs in and stores the returned user token, which the upload's requests then carry.
        preferences.setToken(ultron.authenticateWithCredentials(
                new AuthenticationWithMail("cook@example.com", "cook-password", preferences.getInstallationId())).blockingGet().getData().getUserToken());

        assertTrue(upload("d1") instanceof ListenableWorker.Result.Success);

        // After a successful upload, the store must hold a non-empty id that the backend gave the
        // recipe.
        String ultronId = onWorker(() -> store.getUltronId("d1"));
        assertFalse(ultronId == null || ultronId.isEmpty());
        boolean found = false;
        // Only the first page of 20 of the user's recipes is read, and the uploaded recipe must
        // appear there with both its id and its title.
        for (UltronRecipe recipe : ultron.getUserRecipes(1, 20).blockingGet().getData()) {
            found |= recipe.getId().equals(ultronId) && recipe.getTitle().equals("Pancakes");
        }
        assertTrue(found);
    }

    /** A text save and an upload chain's save of a new draft run at once: the recipe is created once, then updated. */
    @Test
    public void twoSavesOfANewDraftCreateItOnce() throws Exception {
        preferences.setToken(ultron.authenticateWithCredentials(
                new AuthenticationWithMail("cook@example.com", "cook-password", preferences.getInstallationId())).blockingGet().getData().getUserToken());
        RecipeSaveWorker first = worker("d3");
        RecipeSaveWorker second = worker("d3");

        // zip subscribes to both saves and waits for both. The combined value is ignored, and a
        // failure in either save makes blockingGet throw.
        io.reactivex.rxjava3.core.Single.zip(first.createWork(), second.createWork(), (a, b) -> b).blockingGet();

        int created = 0;
        for (UltronRecipe recipe : ultron.getUserRecipes(1, 20).blockingGet().getData()) {
            // Counting by title, exactly one Pancakes recipe must exist after both saves.
            if (recipe.getTitle().equals("Pancakes")) created++;
        }
        assertEquals(1, created);
    }

    @Test
    public void withoutALoginTheUploadFailsAndNoIdIsKept() throws Exception {
        try {
            upload("d2");
            // Reached only if upload returned normally, which fails the test.
            throw new AssertionError("the upload went through without a login");
        } catch (retrofit2.HttpException expected) {
            assertTrue(expected.code() == 401 || expected.code() == 403);
            // A refused upload must leave no Ultron id stored for the draft.
            assertNull(onWorker(() -> store.getUltronId("d2")));
        }
    }
}
