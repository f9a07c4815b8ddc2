package com.solrilia.kitchenstories.room.dao;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;

import java.util.Date;
import java.util.List;

import unnamed.iv0;
import unnamed.ww;

public interface DraftRecipeDao {

    void insertDraft(RoomDraftRecipe draftRecipe);

    iv0<RoomDraftRecipeWithDetails> observeDraftWithDetails(String id);

    RoomDraftRecipeWithDetails getDraftWithDetails(String id);

    iv0<List<RoomDraftRecipeWithDetails>> getAllDrafts();

    void deleteDraft(String id);

    /**
     * Takes a list of ids, where deleteDraft takes a single id.
     */
    void deleteDrafts(List<String> draftIds);

    /**
     * The image URL and its ultron id are always set together for the draft with this id.
     */
    ww updateDraftUrls(String id, String imageUrl, String imageUltronId);

    ww updateModifiedDate(String id, Date modifiedDate);
}
