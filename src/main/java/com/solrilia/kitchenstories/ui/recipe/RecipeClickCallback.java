/*
 * Interface through which a recipe tile asks to open recipe details or play a video.
 */
package com.solrilia.kitchenstories.ui.recipe;

interface RecipeClickCallback {
    void provideDetails(String uid);
    void showVideo(String videoId, String sourceId);
}
