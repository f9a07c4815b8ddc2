/*
 * Immutable event pairing a list position with a checked flag, built only through the static
 * create factory.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class ShoppingItemEvent {

  public final boolean checked;
  public final int position;

  private ShoppingItemEvent(final int position, final boolean checked) {
    this.checked = checked;
    this.position = position;
  }

  /**
   * Arguments arrive as position then checked, the same order the private constructor takes.
   */
  public static ShoppingItemEvent create(final int position, final boolean checked) {
    return new ShoppingItemEvent(position, checked);
  }
}
