/*
 * Reports whether the cookbook list is empty.
 */
package com.solrilia.kitchenstories.event;

public class CookbookListEmptyEvent {

    public final boolean mIsEmpty;

    public CookbookListEmptyEvent(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
    }

}
