package com.solrilia.kitchenstories.repository.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;


import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.UltronTestClient;
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithMail;
import com.solrilia.kitchenstories.ultron.model.base.PublishingState;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/** A recipe written in the editor's repository, published through the upload workers to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UgcPublishTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    private final DraftRecipeStore store = new DraftRecipeStore(new RoomDbModule().createDraftDb(context));
    private final BackendServer server = BackendServer.start();
    private final Ultron ultron = UltronTestClient.create(context, preferences, server);

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void aPublishedRecipeShowsInTheUsersRecipes() throws Exception {
        preferences.setToken(ultron.authenticateWithCredentials(
                new AuthenticationWithMail("cook@example.com", "cook-password", preferences.getInstallationId())).blockingGet().getData().getUserToken());

        UgcRepository repository = UgcTestRepository.create(context, preferences, server, store, ultron);
        repository.loadDraft(null);
        repository.setTitle("Lemon tart");
        repository.addIngredient(new DraftIngredient(new PluralizableName("Lemon", "Lemons"), "", null, null, 3.0, null, null));
        repository.addStep(new DraftStep("Bake the tart", "step-1", null, null, Collections.emptyList(), Collections.emptyList()));

        TestObserver<Void> published = repository.saveDraft().test();
        for (int i = 0; i < 200 && published.valueCount() == 0 && published.completions() == 0 && published.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            published.awaitTerminalEvent(50, TimeUnit.MILLISECONDS);
        }
        published.assertComplete();

        boolean found = false;
        for (UltronRecipe recipe : ultron.getUserRecipes(1, 20).blockingGet().getData()) {
            found |= recipe.getTitle().equals("Lemon tart") && recipe.getPublishing().getState() == PublishingState.submitted;
        }
        assertTrue(found);
    }

    @Test
    public void aStepPhotoIsUploadedByTheWorkers() throws Exception {
        preferences.setToken(ultron.authenticateWithCredentials(
                new AuthenticationWithMail("cook@example.com", "cook-password", preferences.getInstallationId())).blockingGet().getData().getUserToken());
        UgcRepository repository = UgcTestRepository.create(context, preferences, server, store, ultron);
        repository.loadDraft(null);
        repository.addStep(new DraftStep("Whisk the eggs", "step-1", null, null, Collections.emptyList(), Collections.emptyList()));
        File photo = new File(context.getCacheDir(), "step-1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        TestObserver<Image> uploaded = repository.uploadImage("step-1", new Image(photo.getPath(), null, "", 0, 0)).test();
        for (int i = 0; i < 200 && uploaded.valueCount() == 0 && uploaded.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            uploaded.awaitTerminalEvent(50, TimeUnit.MILLISECONDS);
        }
        uploaded.assertNoErrors();
        Image image = uploaded.values().get(0);
        assertEquals(photo.getPath(), image.getFilePath());
        assertFalse(image.getId().isEmpty());
        assertTrue(image.getUrl().startsWith("http"));
    }
}
