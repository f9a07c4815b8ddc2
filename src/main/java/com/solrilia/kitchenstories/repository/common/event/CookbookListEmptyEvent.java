/*
 * Event carrying one final flag that tells whether the cookbook list is empty.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class CookbookListEmptyEvent {

    public final boolean mIsEmpty;

    public CookbookListEmptyEvent(boolean isEmpty) {
        mIsEmpty = isEmpty;
    }
}
