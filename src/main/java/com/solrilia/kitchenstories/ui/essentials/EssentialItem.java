/*
 * A plain copy of an essential's title, type and image URL for the list, plus a mutable selection
 * flag that the adapter toggles.
 */
package com.solrilia.kitchenstories.ui.essentials;

class EssentialItem {
    private final String title;
    private final String type;
    private final String imageUrl;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected;

    public EssentialItem(String title, String type, String imageUrl) {
        this.title = title;
        this.type = type;
        this.imageUrl = imageUrl;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return imageUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
