/*
 * Immutable event holding the id of one shopping list, set once at construction.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class ShoppingListDeletedEvent {
  public final String listId;

  public ShoppingListDeletedEvent(final String listId) {
    this.listId = listId;
  }

}
