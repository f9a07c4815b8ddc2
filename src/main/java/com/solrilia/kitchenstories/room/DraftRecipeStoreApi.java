/*
 * Declares the draft recipe persistence operations: synchronous lookups of a draft, its ultron id
 * and all stored media paths, Flowable and Maybe observers of drafts, and writes returned as
 * Completables. DraftRecipeStore implements it over a DraftDb.
 */
package com.solrilia.kitchenstories.room;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStepWithUtensils;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;

import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public interface DraftRecipeStoreApi {
    List<String> getAllMediaPaths();

    RoomDraftRecipeWithDetails getDraft(String id);

    String getUltronId(String id);

    Maybe<RoomDraftRecipeWithDetails> observeDraft(String id);

    Flowable<List<RoomDraftRecipeWithDetails>> observeDrafts();

    /**
     * In DraftRecipeStore, excludeFromClear is passed to the clear when clearDrafts is true, and
     * any incoming draft whose id equals an excluded draft's ultron id is not saved.
     */
    Completable replaceDrafts(List<RoomDraftRecipeWithDetails> draftRecipes, boolean clearDrafts, List<String> excludeFromClear);

    Completable saveCompleteDraft(RoomDraftRecipeWithDetails completeRecipe);

    Completable saveImageMedia(String imageFilePath, String url, String id);

    Completable saveIngredient(RoomDraftRecipeIngredient ingredient);

    Completable saveIngredientWithRecipe(RoomDraftRecipeIngredient ingredient, RoomDraftRecipe forRecipe);

    Completable saveStep(RoomDraftRecipeStepWithUtensils step);

    Completable saveStepWithRecipe(RoomDraftRecipeStepWithUtensils step, RoomDraftRecipe forRecipe);

    Completable saveUltronId(String draftRecipeId, String ultronId);

    Completable saveVideoMedia(String videoFilePath, String url, String id);

    Completable updateDraftDate(String recipeId, Date date);

    Completable updateDraftImage(String draftRecipeId, String imageUrl, String imageUltronId);

    /**
     * deletionIds holds ingredient ids to delete; null deletes nothing, and deletions run after the
     * upserts.
     */
    Completable updateIngredients(List<RoomDraftRecipeIngredient> updateList, List<String> deletionIds);

    /**
     * Follows the same pattern as updateIngredients, but for steps together with their utensils;
     * deletionIds may be null.
     */
    Completable updateSteps(List<RoomDraftRecipeStepWithUtensils> updateList, List<String> deletionIds);

    Completable deleteDraft(String id);

    final class DefaultImpls {}
}
