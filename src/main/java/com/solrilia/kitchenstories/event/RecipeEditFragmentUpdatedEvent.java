/*
 * Immutable message carrying only the type of the edit item that was updated.
 */
package com.solrilia.kitchenstories.event;

public class RecipeEditFragmentUpdatedEvent {

    public final int mEditItemType;

    public RecipeEditFragmentUpdatedEvent(int editItemType) {
        mEditItemType = editItemType;
    }

}
