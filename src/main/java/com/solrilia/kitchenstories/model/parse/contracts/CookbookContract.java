/*
 * Table name and column keys for Cookbook records, plus objectId inherited from BaseContract.
 */
package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the Cookbook table structure.
 */
public interface CookbookContract extends BaseContract {

    /**
     * Table name for cookbook rows; the column keys below belong to this table.
     */
    String CLASS_NAME = "Cookbook";

    String OWNER = "owner";
    String TITLE = "title";
    String PICTURE = "picture";
    String PICTURE_RECIPES = "pictureRecipes";
    String RECIPE_COUNT = "recipeCount";
    String COVER_IMAGE_CRAFT_UID = "coverImageCraftUID";
    String DESCRIPTION = "description";
    String IS_PRIVATE = "isPrivate";
}
