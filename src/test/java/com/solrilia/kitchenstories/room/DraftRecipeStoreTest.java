/*
 * Saves a fixed draft tree through one DraftRecipeStore and reads it back: one recipe, one
 * ingredient, and one step with one utensil. Every store call runs inside onWorker. Expected
 * values come from a fresh draft(id) call, so the assertions rely on the entities' equals, not on
 * identity.
 */
package com.solrilia.kitchenstories.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomImage;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStep;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStepWithUtensils;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** A draft recipe saved and read back through DraftRecipeStore on the DraftDb that RoomDbModule builds. */
@RunWith(RobolectricTestRunner.class)
public class DraftRecipeStoreTest {
    private final DraftRecipeStore store = new DraftRecipeStore(new RoomDbModule().createDraftDb(RuntimeEnvironment.getApplication()));

    /**
     * The ids tie the tree together. Ingredient "i1" and step "s1" carry the draft id, the step
     * lists "i1" among its ingredients, and utensil "u1" points at "s1". A fixed Date(0) keeps two
     * calls to this method equal.
     */
    static RoomDraftRecipeWithDetails draft(String id) {
        RoomDraftRecipe recipe = new RoomDraftRecipe(id, "Pancakes", new EmbeddedRoomImage(null, "/tmp/title.jpg", null), "easy", 2, "portion",
                10, 5, 0, Arrays.asList("t1", "t2"), "Serve warm", "draft", new Date(0));
        RoomDraftRecipeIngredient flour = new RoomDraftRecipeIngredient("i1", id, "flour", "Flour", "Flour", "g", "g", "g", false, 200.0,
                null, null, null, null, 0);
        RoomDraftRecipeStep step = new RoomDraftRecipeStep("s1", id, "Mix everything", null, Collections.singletonList("i1"), 0, null);
        RoomDraftRecipeUtensil bowl = new RoomDraftRecipeUtensil("u1", "s1", "bowl", "Bowl", "Bowls", 1, null, null, null, null, null, null, 0);
        return new RoomDraftRecipeWithDetails(recipe, Collections.singletonList(flour),
                Collections.singletonList(new RoomDraftRecipeStepWithUtensils(step, Collections.singletonList(bowl))));
    }

    /** Room refuses the main thread; the app calls the store from workers. */
    static <T> T onWorker(Callable<T> call) throws Exception {
        // Each call creates a new single-thread executor and blocks on get(). An exception thrown
        // by the callable reaches the test wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void savesAndReadsBackADraftWithItsDetails() throws Exception {
        RoomDraftRecipeWithDetails read = onWorker(() -> {
            // blockingAwait makes the save complete before the ultron id is written and the draft
            // is read, all on the same worker thread.
            store.saveCompleteDraft(draft("d1")).blockingAwait();
            store.saveUltronId("d1", "ultron-7").blockingAwait();
            return store.getDraft("d1");
        });
        // The three parts are compared one by one, so a failure points at the recipe, the
        // ingredients or the steps.
        assertEquals(draft("d1").getDraftRecipe(), read.getDraftRecipe());
        assertEquals(draft("d1").getDraftIngredients(), read.getDraftIngredients());
        assertEquals(draft("d1").getDraftSteps(), read.getDraftSteps());
        // The ultron id is read in a separate worker call, so it must have been persisted, not
        // just held inside the first callable.
        assertEquals("ultron-7", onWorker(() -> store.getUltronId("d1")));
    }

    @Test
    public void aDeletedDraftIsGone() throws Exception {
        // getDraft is expected to return null once the draft is deleted. The save, delete and read
        // run in order on one worker.
        assertNull(onWorker(() -> {
            store.saveCompleteDraft(draft("d2")).blockingAwait();
            store.deleteDraft("d2").blockingAwait();
            return store.getDraft("d2");
        }));
    }
}
