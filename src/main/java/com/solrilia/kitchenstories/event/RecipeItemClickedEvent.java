/*
 * Immutable message carrying only the type of the clicked recipe item.
 */
package com.solrilia.kitchenstories.event;

public class RecipeItemClickedEvent {

    public final int mItemType;

    public RecipeItemClickedEvent(int itemType) {
        mItemType = itemType;
    }
}
