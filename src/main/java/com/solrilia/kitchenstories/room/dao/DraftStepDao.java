/*
 * Declares draft step writes: blocking insert, batch insert and deletion by ids, plus Completable
 * updates that replace a stored file path with a URL and an id.
 */
package com.solrilia.kitchenstories.room.dao;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStep;

import java.util.List;

import io.reactivex.Completable;

public interface DraftStepDao {

    void insertStep(RoomDraftRecipeStep draftRecipeFragment);

    void insertAll(List<RoomDraftRecipeStep> fragments);

    void deleteByIds(List<String> stepIds);

    Completable clearImageFilePath(String filePath, String videoUrl, String videoUltronId);

    Completable clearVideoFilePath(String filePath, String imageUrl, String imageUltronId);
}
