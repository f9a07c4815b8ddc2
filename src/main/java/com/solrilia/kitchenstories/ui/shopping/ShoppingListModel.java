package com.solrilia.kitchenstories.ui.shopping;

/**
 * One recipe row in the shopping list. recipeUid is what details are opened by and what deletion
 * events are matched against. Only the selection flag changes after construction.
 */
public class ShoppingListModel {

    private final String recipeUid;
    private final String title;
    private final String imageUrl;

    private boolean isSelected; // indicates that this item is currently shown in details (only used for multi pane shopping list)

    public ShoppingListModel(String recipeUid, String title, String imageUrl) {
        this.recipeUid = recipeUid;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getRecipeUid() {
        return recipeUid;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
