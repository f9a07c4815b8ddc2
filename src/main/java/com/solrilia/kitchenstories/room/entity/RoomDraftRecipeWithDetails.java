package com.solrilia.kitchenstories.room.entity;

import java.util.List;

/**
 * A draft recipe with its ingredients and its steps (each with its utensils), as the draft DAO
 * reads them together.
 */
public final class RoomDraftRecipeWithDetails {
    private final RoomDraftRecipe draftRecipe;
    private final List<RoomDraftRecipeIngredient> draftIngredients;
    private final List<RoomDraftRecipeStepWithUtensils> draftSteps;

    public RoomDraftRecipeWithDetails(RoomDraftRecipe draftRecipe, List<RoomDraftRecipeIngredient> draftIngredients,
            List<RoomDraftRecipeStepWithUtensils> draftSteps) {
        this.draftRecipe = draftRecipe;
        this.draftIngredients = draftIngredients;
        this.draftSteps = draftSteps;
    }

    public String getId() {
        return draftRecipe.getId();
    }

    public RoomDraftRecipe getDraftRecipe() {
        return draftRecipe;
    }

    public List<RoomDraftRecipeIngredient> getDraftIngredients() {
        return draftIngredients;
    }

    public List<RoomDraftRecipeStepWithUtensils> getDraftSteps() {
        return draftSteps;
    }
}
