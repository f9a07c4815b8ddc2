/*
 * Contract for editor fragments: their section code and whether they hold changes.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

public interface RecipeEditSplitableFragment
{
    int getEditItemType();

    boolean isUpdated(boolean onlyLocally);
}
