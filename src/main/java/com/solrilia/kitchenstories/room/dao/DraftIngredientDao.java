/*
 * Declares write operations for draft recipe ingredient rows: one insert, a batch insert, and
 * deletion of a set of rows by id.
 */
package com.solrilia.kitchenstories.room.dao;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;

import java.util.List;

public interface DraftIngredientDao {

    void insert(RoomDraftRecipeIngredient draftRecipeIngredient);

    void deleteByIds(List<String> ingredientIds);

    void insertAll(List<RoomDraftRecipeIngredient> draftIngredients);
}
