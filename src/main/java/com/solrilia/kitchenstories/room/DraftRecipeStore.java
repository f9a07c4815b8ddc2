/*
 * Persists recipe drafts through the DAOs of one DraftDb: the draft row, its ingredients, its
 * steps with each step's utensils, and a mapping from draft id to an ultron id. Reads come back
 * either as plain values on the calling thread or as the DAOs' Rx streams. Multi-row writes are
 * wrapped in Completable.fromAction, so nothing reaches the database until the Completable is
 * subscribed. Each public write hands off to a private static action method, which opens
 * draftDb.runInTransaction and calls a matching InTransaction method, so the rows of one write
 * commit or roll back together. saveSingleCompleteDraft is the shared body for writing a whole
 * draft and opens no transaction of its own.
 */
package com.solrilia.kitchenstories.room;

import com.solrilia.kitchenstories.room.dao.DraftMediaDao;
import com.solrilia.kitchenstories.room.dao.DraftStepDao;
import com.solrilia.kitchenstories.room.dao.DraftUtensilDao;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStep;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStepWithUtensils;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;
import com.solrilia.kitchenstories.room.entity.RoomDraftUltronId;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public final class DraftRecipeStore implements DraftRecipeStoreApi {
    /**
     * The class's only state; every DAO is fetched from this database afresh on each call, and the
     * field is set once in the constructor.
     */
    private final DraftDb draftDb;
    @Override
    public Flowable<List<RoomDraftRecipeWithDetails>> observeDrafts() {
        // Hands back the DAO's Flowable as is, so when and on which thread it emits is decided by
        // that DAO query.
        return draftDb.draftRecipeDao().getAllDrafts();
    }

    @Override
    public RoomDraftRecipeWithDetails getDraft(String recipeId) {
        Intrinsics.checkNotNullParameter(recipeId, "recipeId");
        // A synchronous read on the calling thread. The result can be null when no draft has this
        // id, and the create-if-missing checks in the write paths below rely on that null.
        return draftDb.draftRecipeDao().getDraftWithDetails(recipeId);
    }

    @Override
    public Completable saveVideoMedia(String videoFilePath, String url, String id) {
        Intrinsics.checkNotNullParameter(videoFilePath, "videoFilePath");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(id, "id");
        // Delegates straight to the step DAO's clearVideoFilePath with the path, url and id,
        // adding no fromAction wrapper or transaction of its own.
        return draftDb.draftStepDao().clearVideoFilePath(videoFilePath, url, id);
    }

    @Override
    public Maybe<RoomDraftRecipeWithDetails> observeDraft(String recipeId) {
        Intrinsics.checkNotNullParameter(recipeId, "recipeId");
        // Returns the DAO's Maybe unchanged; the check below only guards against the DAO handing
        // back null.
        Maybe<RoomDraftRecipeWithDetails> distinctUntilChanged = draftDb.draftRecipeDao().observeDraftWithDetails(recipeId);
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "draftDb.draftRecipeDao()\n        .observeDraftWithDetails(recipeId)\n        .distinctUntilChanged()");
        return distinctUntilChanged;
    }

    @Override
    public Completable saveImageMedia(String imageFilePath, String url, String id) {
        Intrinsics.checkNotNullParameter(imageFilePath, "imageFilePath");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(id, "id");
        // Same shape as saveVideoMedia, but it goes through the step DAO's clearImageFilePath.
        return draftDb.draftStepDao().clearImageFilePath(imageFilePath, url, id);
    }

    @Override
    public Completable saveStepWithRecipe(RoomDraftRecipeStepWithUtensils step, RoomDraftRecipe forRecipe) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(forRecipe, "forRecipe");
        // fromAction defers the work, so the existence check and the inserts run only when this
        // Completable is subscribed, and again on every further subscription.
        Completable fromAction = Completable.fromAction(() -> saveStepWithRecipeAction(this, forRecipe, step));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n            draftDb.runInTransaction {\n                if (draftDb.draftRecipeDao().getDraftWithDetails(forRecipe.id) == null) {\n                    draftDb.draftRecipeDao().insertDraft(forRecipe)\n                }\n                draftDb.draftStepDao().insertStep(step.step)\n                draftDb.draftUtensilDao().insertAll(step.utensils)\n            }\n        }");
        return fromAction;
    }

    @Override
    public Completable deleteDraft(String recipeId) {
        Intrinsics.checkNotNullParameter(recipeId, "recipeId");
        // One DAO delete run on subscription, with no transaction because it is a single call.
        Completable fromAction = Completable.fromAction(() -> deleteDraftAction(this, recipeId));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n        draftDb.draftRecipeDao().deleteDraft(recipeId)\n    }");
        return fromAction;
    }

    @Override
    public String getUltronId(String recipeId) {
        Intrinsics.checkNotNullParameter(recipeId, "recipeId");
        RoomDraftUltronId ultronIdById = draftDb.draftUltronIdDao().findById(recipeId);
        // No mapping row gives null rather than an exception; replaceDraftsInTransaction relies on
        // this to skip excluded drafts that were never mapped.
        if (ultronIdById == null) {
            return null;
        }
        return ultronIdById.getUltronId();
    }

    @Override
    public Completable saveCompleteDraft(RoomDraftRecipeWithDetails completeRecipe) {
        Intrinsics.checkNotNullParameter(completeRecipe, "completeRecipe");
        Completable fromAction = Completable.fromAction(() -> saveCompleteDraftAction(this, completeRecipe));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n        draftDb.runInTransaction {\n            saveSingleCompleteDraft(completeRecipe)\n        }\n    }");
        return fromAction;
    }

    @Override
    public Completable saveIngredientWithRecipe(RoomDraftRecipeIngredient ingredient, RoomDraftRecipe forRecipe) {
        Intrinsics.checkNotNullParameter(ingredient, "ingredient");
        Intrinsics.checkNotNullParameter(forRecipe, "forRecipe");
        Completable fromAction = Completable.fromAction(() -> saveIngredientWithRecipeAction(this, forRecipe, ingredient));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n            draftDb.runInTransaction {\n                if (draftDb.draftRecipeDao().getDraftWithDetails(forRecipe.id) == null) {\n                    draftDb.draftRecipeDao().insertDraft(forRecipe)\n                }\n                draftDb.draftIngredientDao().insert(ingredient)\n            }\n        }");
        return fromAction;
    }

    @Override
    public Completable updateIngredients(List<RoomDraftRecipeIngredient> updateList, List<String> deletionIds) {
        Intrinsics.checkNotNullParameter(updateList, "updateList");
        // Only updateList is null-checked here, because deletionIds is passed on as is and the
        // null case is handled inside updateIngredientsInTransaction.
        Completable fromAction = Completable.fromAction(() -> updateIngredientsAction(this, updateList, deletionIds));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n            draftDb.runInTransaction {\n                draftDb.draftIngredientDao().insertAll(updateList)\n                deletionIds?.let(draftDb.draftIngredientDao()::deleteDraftIngredients)\n            }\n        }");
        return fromAction;
    }

    @Override
    public List<String> getAllMediaPaths() {
        // distinct drops repeated paths and keeps the order of first occurrence, so a file used by
        // both a draft and a step is listed once; for example [a, b] plus [b] plus [c] gives [a,
        // b, c].
        DraftMediaDao mediaDao = draftDb.draftMediaDao();
        // Combines draft image, step image and draft video paths into one list
        return CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.plus(mediaDao.getDraftImageFilePaths(), mediaDao.getStepImageFilePaths()), mediaDao.getDraftVideoFilePaths()));
    }

    @Override
    public Completable replaceDrafts(List<RoomDraftRecipeWithDetails> draftRecipes, boolean clearDrafts, List<String> excludeFromClear) {
        Intrinsics.checkNotNullParameter(draftRecipes, "draftRecipes");
        Intrinsics.checkNotNullParameter(excludeFromClear, "excludeFromClear");
        Completable fromAction = Completable.fromAction(() -> replaceDraftsAction(this, excludeFromClear, clearDrafts, draftRecipes));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n        draftDb.runInTransaction {\n            val excludeFromSaveUltronIds = excludeFromClear.mapNotNull(this::getUltronId)\n            if (clearDrafts) draftDb.draftRecipeDao().deleteDrafts(excludeFromClear)\n            draftRecipes\n                .filter { !excludeFromSaveUltronIds.contains(it.id) }\n                .forEach { draftRecipe ->\n                    saveSingleCompleteDraft(draftRecipe)\n                    draftDb.draftUltronIdDao().insert(RoomDraftUltronId(draftRecipe.id, draftRecipe.id))\n                }\n        }\n    }");
        return fromAction;
    }

    @Override
    public Completable saveStep(RoomDraftRecipeStepWithUtensils step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // Unlike saveStepWithRecipe, this neither checks for nor inserts the parent draft row; it
        // only writes the step and its utensils together.
        Completable fromAction = Completable.fromAction(() -> saveStepAction(this, step));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n            draftDb.runInTransaction {\n                draftDb.draftStepDao().insertStep(step.step)\n                draftDb.draftUtensilDao().insertAll(step.utensils)\n            }\n        }");
        return fromAction;
    }

    @Override
    public Completable updateDraftDate(String recipeId, Date date) {
        Intrinsics.checkNotNullParameter(recipeId, "recipeId");
        Intrinsics.checkNotNullParameter(date, "date");
        // Returns the DAO's update Completable directly, with no deferral or transaction added
        // here.
        return draftDb.draftRecipeDao().updateModifiedDate(recipeId, date);
    }

    @Override
    public Completable saveIngredient(RoomDraftRecipeIngredient ingredient) {
        Intrinsics.checkNotNullParameter(ingredient, "ingredient");
        // A single insert, so it gets no transaction; unlike saveIngredientWithRecipe, it never
        // creates the parent draft.
        Completable fromAction = Completable.fromAction(() -> saveIngredientAction(this, ingredient));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n            draftDb.draftIngredientDao().insert(ingredient)\n        }");
        return fromAction;
    }

    @Override
    public Completable saveUltronId(String draftRecipeId, String ultronId) {
        Intrinsics.checkNotNullParameter(draftRecipeId, "draftRecipeId");
        Intrinsics.checkNotNullParameter(ultronId, "ultronId");
        // The row stores draftRecipeId as its id and ultronId as the value that getUltronId later
        // returns for that id.
        Completable fromAction = Completable.fromAction(() -> saveUltronIdAction(this, draftRecipeId, ultronId));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n        draftDb.draftUltronIdDao()\n            .insert(RoomDraftUltronId(id = draftRecipeId, ultronId = ultronId))\n    }");
        return fromAction;
    }

    @Override
    public Completable updateDraftImage(String draftRecipeId, String imageUrl, String imageUltronId) {
        Intrinsics.checkNotNullParameter(draftRecipeId, "draftRecipeId");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(imageUltronId, "imageUltronId");
        // A single DAO call that writes the draft's image url and image ultron id, returned
        // without any wrapping.
        return draftDb.draftRecipeDao().updateDraftUrls(draftRecipeId, imageUrl, imageUltronId);
    }

    @Override
    public Completable updateSteps(List<RoomDraftRecipeStepWithUtensils> updateList, List<String> deletionIds) {
        Intrinsics.checkNotNullParameter(updateList, "updateList");
        Completable fromAction = Completable.fromAction(() -> updateStepsAction(this, updateList, deletionIds));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n            draftDb.runInTransaction {\n                draftDb.draftStepDao().insertAll(updateList.map(RoomDraftRecipeStepWithUtensils::step))\n                deletionIds?.let(draftDb.draftStepDao()::deleteDraftSteps)\n                draftDb.draftUtensilDao().insertAll(updateList.flatMap(RoomDraftRecipeStepWithUtensils::utensils))\n            }\n        }");
        return fromAction;
    }

    public DraftRecipeStore(DraftDb draftDb) {
        Intrinsics.checkNotNullParameter(draftDb, "draftDb");
        this.draftDb = draftDb;
    }

    private static final void saveIngredientAction(DraftRecipeStore store, RoomDraftRecipeIngredient ingredient) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(ingredient, "$ingredient");
        store.draftDb.draftIngredientDao().insert(ingredient);
    }

    /**
     * Runs saveStepInTransaction inside one transaction, so the step row and its utensil rows are
     * written together.
     */
    private static final void saveStepAction(final DraftRecipeStore store, final RoomDraftRecipeStepWithUtensils step) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(step, "$step");
        store.draftDb.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                DraftRecipeStore.saveStepInTransaction(store, step);
            }
        });
    }

    private static final void saveStepInTransaction(DraftRecipeStore store, RoomDraftRecipeStepWithUtensils step) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(step, "$step");
        // The step row is written first and its utensils after it.
        store.draftDb.draftStepDao().insertStep(step.getStep());
        store.draftDb.draftUtensilDao().insertAll(step.getUtensils());
    }

    /**
     * Run by replaceDrafts on subscription. It wraps the whole replace in one transaction, so the
     * lookups, the optional clear and all the saves commit or fail as one unit.
     */
    private static final void replaceDraftsAction(final DraftRecipeStore store, final List excludeFromClear, final boolean clearDrafts, final List draftRecipes) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(excludeFromClear, "$excludeFromClear");
        Intrinsics.checkNotNullParameter(draftRecipes, "$draftRecipes");
        store.draftDb.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                DraftRecipeStore.replaceDraftsInTransaction(excludeFromClear, store, clearDrafts, draftRecipes);
            }
        });
    }

    private static final void replaceDraftsInTransaction(List excludeFromClear, DraftRecipeStore store, boolean clearDrafts, List draftRecipes) {
        Intrinsics.checkNotNullParameter(excludeFromClear, "$excludeFromClear");
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(draftRecipes, "$draftRecipes");
        // Ultron ids of the excluded drafts are collected before any deletion, so the lookups see
        // the mapping rows as they were when the call began; an excluded draft with no mapping
        // adds nothing. Example: excludeFromClear [a, b] where only a maps to u1 gives [u1].
        Iterator it = excludeFromClear.iterator();
        ArrayList excludeFromSaveUltronIds = new ArrayList();
        while (it.hasNext()) {
            String ultronId = store.getUltronId((String) it.next());
            if (ultronId != null) {
                excludeFromSaveUltronIds.add(ultronId);
            }
        }
        // When clearDrafts is false, no deletion runs before the saves below.
        if (clearDrafts) {
            store.draftDb.draftRecipeDao().deleteDrafts(excludeFromClear);
        }
        // Drafts already known under the ultron id of an excluded draft are not saved again
        for (RoomDraftRecipeWithDetails draftRecipe : (List<RoomDraftRecipeWithDetails>) draftRecipes) {
            if (!excludeFromSaveUltronIds.contains(draftRecipe.getId())) {
                // Each saved draft also gets a mapping row from its own id to itself. A later
                // replaceDrafts that excludes this draft then finds its id in the skip list.
                // Continuing the example, a draft with id u1 is skipped, and any other draft is
                // saved and mapped id to id.
                store.saveSingleCompleteDraft(draftRecipe);
                store.draftDb.draftUltronIdDao().insert(new RoomDraftUltronId(draftRecipe.getId(), draftRecipe.getId()));
            }
        }
    }

    /**
     * updateList and deletionIds are captured for the transaction; only updateList is
     * null-checked, and deletionIds may be null.
     */
    private static final void updateStepsAction(final DraftRecipeStore store, final List updateList, final List deletionIds) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(updateList, "$updateList");
        store.draftDb.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                DraftRecipeStore.updateStepsInTransaction(store, updateList, deletionIds);
            }
        });
    }

    private static final void updateStepsInTransaction(DraftRecipeStore store, List updateList, List deletionIds) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(updateList, "$updateList");
        DraftStepDao draftStepDao = store.draftDb.draftStepDao();
        // collectionSizeOrDefault sizes the buffer to the list's size, or to 10 when the argument
        // is not a Collection; it only affects the initial capacity.
        ArrayList<RoomDraftRecipeStep> steps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updateList, 10));
        Iterator stepIterator = updateList.iterator();
        while (stepIterator.hasNext()) {
            steps.add(((RoomDraftRecipeStepWithUtensils) stepIterator.next()).getStep());
        }
        // All step rows are batch-inserted before the deletion runs, and a null deletionIds skips
        // the deletion entirely.
        draftStepDao.insertAll(steps);
        if (deletionIds != null) {
            store.draftDb.draftStepDao().deleteByIds(deletionIds);
        }
        DraftUtensilDao draftUtensilDao = store.draftDb.draftUtensilDao();
        ArrayList<RoomDraftRecipeUtensil> utensils = new ArrayList<>();
        Iterator utensilIterator = updateList.iterator();
        while (utensilIterator.hasNext()) {
            // Flattens every step's utensils into one list; for example, steps holding 2 and 1
            // utensils give 3 rows, written in one insertAll after the steps.
            CollectionsKt.addAll(utensils, ((RoomDraftRecipeStepWithUtensils) utensilIterator.next()).getUtensils());
        }
        draftUtensilDao.insertAll(utensils);
    }

    private static final void saveIngredientWithRecipeAction(final DraftRecipeStore store, final RoomDraftRecipe forRecipe, final RoomDraftRecipeIngredient ingredient) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(forRecipe, "$forRecipe");
        Intrinsics.checkNotNullParameter(ingredient, "$ingredient");
        store.draftDb.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                DraftRecipeStore.saveIngredientWithRecipeInTransaction(store, forRecipe, ingredient);
            }
        });
    }

    private static final void saveIngredientWithRecipeInTransaction(DraftRecipeStore store, RoomDraftRecipe forRecipe, RoomDraftRecipeIngredient ingredient) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(forRecipe, "$forRecipe");
        Intrinsics.checkNotNullParameter(ingredient, "$ingredient");
        // The parent draft is inserted only when it has no row yet, so an existing draft's stored
        // fields are never replaced by forRecipe. Being in the same transaction keeps the check,
        // this insert and the ingredient write as one unit.
        if (store.draftDb.draftRecipeDao().getDraftWithDetails(forRecipe.getId()) == null) {
            store.draftDb.draftRecipeDao().insertDraft(forRecipe);
        }
        store.draftDb.draftIngredientDao().insert(ingredient);
    }

    private static final void updateIngredientsAction(final DraftRecipeStore store, final List updateList, final List deletionIds) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(updateList, "$updateList");
        store.draftDb.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                DraftRecipeStore.updateIngredientsInTransaction(store, updateList, deletionIds);
            }
        });
    }

    private static final void updateIngredientsInTransaction(DraftRecipeStore store, List updateList, List deletionIds) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(updateList, "$updateList");
        store.draftDb.draftIngredientDao().insertAll(updateList);
        if (deletionIds != null) {
            store.draftDb.draftIngredientDao().deleteByIds(deletionIds);
        }
    }

    private static final void saveCompleteDraftAction(final DraftRecipeStore store, final RoomDraftRecipeWithDetails completeRecipe) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(completeRecipe, "$completeRecipe");
        store.draftDb.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                DraftRecipeStore.saveCompleteDraftInTransaction(store, completeRecipe);
            }
        });
    }

    private static final void saveCompleteDraftInTransaction(DraftRecipeStore store, RoomDraftRecipeWithDetails completeRecipe) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(completeRecipe, "$completeRecipe");
        // Delegates to saveSingleCompleteDraft, which relies on this surrounding transaction to
        // keep its four batch inserts together.
        store.saveSingleCompleteDraft(completeRecipe);
    }

    private static final void deleteDraftAction(DraftRecipeStore store, String recipeId) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(recipeId, "$recipeId");
        store.draftDb.draftRecipeDao().deleteDraft(recipeId);
    }

    private static final void saveStepWithRecipeAction(final DraftRecipeStore store, final RoomDraftRecipe forRecipe, final RoomDraftRecipeStepWithUtensils step) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(forRecipe, "$forRecipe");
        Intrinsics.checkNotNullParameter(step, "$step");
        store.draftDb.runInTransaction(new Runnable() {
            @Override
            public final void run() {
                DraftRecipeStore.saveStepWithRecipeInTransaction(store, forRecipe, step);
            }
        });
    }

    private static final void saveStepWithRecipeInTransaction(DraftRecipeStore store, RoomDraftRecipe forRecipe, RoomDraftRecipeStepWithUtensils step) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(forRecipe, "$forRecipe");
        Intrinsics.checkNotNullParameter(step, "$step");
        // The same create-if-missing check as for ingredients, followed by the step row and then
        // its utensils.
        if (store.draftDb.draftRecipeDao().getDraftWithDetails(forRecipe.getId()) == null) {
            store.draftDb.draftRecipeDao().insertDraft(forRecipe);
        }
        store.draftDb.draftStepDao().insertStep(step.getStep());
        store.draftDb.draftUtensilDao().insertAll(step.getUtensils());
    }

    private static final void saveUltronIdAction(DraftRecipeStore store, String draftRecipeId, String ultronId) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(draftRecipeId, "$draftRecipeId");
        Intrinsics.checkNotNullParameter(ultronId, "$ultronId");
        store.draftDb.draftUltronIdDao().insert(new RoomDraftUltronId(draftRecipeId, ultronId));
    }

    /**
     * Writes a whole draft as four batch inserts in order: the draft row, its ingredients, its
     * step rows, then every step's utensils flattened. It opens no transaction itself, and both of
     * its callers invoke it inside runInTransaction. Example: three ingredients and two steps
     * holding 2 and 0 utensils give 1 draft row, 3 ingredient rows, 2 step rows and 2 utensil
     * rows.
     */
    private final void saveSingleCompleteDraft(RoomDraftRecipeWithDetails completeRecipe) {
        this.draftDb.draftRecipeDao().insertDraft(completeRecipe.getDraftRecipe());
        this.draftDb.draftIngredientDao().insertAll(completeRecipe.getDraftIngredients());
        DraftStepDao draftStepDao = this.draftDb.draftStepDao();
        Iterable<RoomDraftRecipeStepWithUtensils> draftSteps = completeRecipe.getDraftSteps();
        ArrayList<RoomDraftRecipeStep> steps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(draftSteps, 10));
        for (RoomDraftRecipeStepWithUtensils stepWithUtensils : draftSteps) {
            steps.add(stepWithUtensils.getStep());
        }
        draftStepDao.insertAll(steps);
        DraftUtensilDao draftUtensilDao = this.draftDb.draftUtensilDao();
        // The steps are walked a second time to gather utensils, so the utensils are written only
        // after every step row has been inserted.
        Iterable<RoomDraftRecipeStepWithUtensils> stepsForUtensils = completeRecipe.getDraftSteps();
        ArrayList<RoomDraftRecipeUtensil> utensils = new ArrayList<>();
        for (RoomDraftRecipeStepWithUtensils stepWithUtensils : stepsForUtensils) {
            CollectionsKt.addAll(utensils, stepWithUtensils.getUtensils());
        }
        draftUtensilDao.insertAll(utensils);
    }
}
