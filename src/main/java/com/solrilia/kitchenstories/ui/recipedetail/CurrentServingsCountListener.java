package com.solrilia.kitchenstories.ui.recipedetail;

/**
 * Interface for classes that want updates about the currently chosen servings count on the recipe detail page.
 */
public interface CurrentServingsCountListener {

    /**
     * Called with the servings count each time the chosen count changes.
     */
    void updateCurrentServingsCount(int servingsCount);
}
