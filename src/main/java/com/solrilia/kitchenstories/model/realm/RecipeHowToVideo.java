package com.solrilia.kitchenstories.model.realm;

/**
 * A how-to video nested in a recipe. It is not stored on its own: the recipe keeps its list as a
 * JSON string (Recipe.howToVideos).
 */
public class RecipeHowToVideo {
    private String category;
    private String link;
    private String title;
    private String previewImage;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    /** The id a play of this video is tracked by: the video's own link, or else the recipe it belongs to. */
    public String getRecipeOrVideoIdForTracking(String recipeId) {
        return link == null || link.isEmpty() ? recipeId : link;
    }
}
