/*
 * Reports a drawer opening or closing together with its gravity value.
 */
package com.solrilia.kitchenstories.event;

public class DrawerEvent {

  public final boolean isOpened;
  public final int gravity;

  public DrawerEvent(final boolean isOpened, final int gravity) {
    this.isOpened = isOpened;
    this.gravity = gravity;
  }
}
