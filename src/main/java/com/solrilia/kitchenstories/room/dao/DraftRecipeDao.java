/*
 * Declares draft recipe data operations: blocking insert, lookup and delete calls, a Maybe for one
 * draft with its details, and a Flowable stream of all drafts. It also declares Completable
 * updates of a draft's image URL and of its modification date.
 */
package com.solrilia.kitchenstories.room.dao;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;

import java.util.Date;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Completable;

public interface DraftRecipeDao {

    void insertDraft(RoomDraftRecipe draftRecipe);

    Maybe<RoomDraftRecipeWithDetails> observeDraftWithDetails(String id);

    RoomDraftRecipeWithDetails getDraftWithDetails(String id);

    Flowable<List<RoomDraftRecipeWithDetails>> getAllDrafts();

    void deleteDraft(String id);

    void deleteDrafts(List<String> draftIds);

    Completable updateDraftUrls(String id, String imageUrl, String imageUltronId);

    Completable updateModifiedDate(String id, Date modifiedDate);
}
