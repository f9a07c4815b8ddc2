/*
 * Declares a single batch insert for draft recipe utensil rows.
 */
package com.solrilia.kitchenstories.room.dao;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil;

import java.util.List;

public interface DraftUtensilDao {

    void insertAll(List<RoomDraftRecipeUtensil> draftRecipeIngredient);
}
