/*
 * Process-wide singleton that caches display width and height in pixels and refreshes them from
 * Display.getSize when a display is reported attached or changed. The sizes are static fields and
 * read 0 until the first update.
 */
package com.solrilia.kitchenstories.feature.common.util;

import android.graphics.Point;
import android.view.Display;

import kotlin.jvm.internal.Intrinsics;

public final class Screen
{
  public static final Screen instance;
  private static int width;
  private static int height;

  private Screen() {}

  /**
   * The instance lock covers the write of both fields together.
   */
  private final synchronized void updateSize(Display display)
  {
    Point size = new Point();
    display.getSize(size);
    width = size.x;
    height = size.y;
  }

  public final int getHeight() {
    return height;
  }

  public final int getWidth() {
    return width;
  }

  public final void onDisplayAttached(Display display)
  {
    Intrinsics.checkNotNullParameter(display, "display");
    updateSize(display);
  }

  public final void onDisplayChanged(Display display)
  {
    Intrinsics.checkNotNullParameter(display, "display");
    updateSize(display);
  }

  static {
    Screen screen = new Screen();
    instance = screen;
  }
}
