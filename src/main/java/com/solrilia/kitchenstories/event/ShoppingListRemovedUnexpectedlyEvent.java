/*
 * Immutable event that carries a single uid string.
 */
package com.solrilia.kitchenstories.event;

public class ShoppingListRemovedUnexpectedlyEvent {
    public final String uid;

    public ShoppingListRemovedUnexpectedlyEvent(String uid) {
        this.uid = uid;
    }
}
