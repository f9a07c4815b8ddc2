/*
 * Carries whether the cookbook list is empty, as a single final flag.
 */
package com.solrilia.kitchenstories.base.event;

public class CookbookListEmptyEvent {

    public final boolean mIsEmpty;

    public CookbookListEmptyEvent(final boolean isEmpty) {
        mIsEmpty = isEmpty;
    }
}
