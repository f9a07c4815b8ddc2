/*
 * Supplies the current screen width from Screen.instance as a zero-argument Kotlin function,
 * shared as INSTANCE, so a Lazy can read it on first use.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import com.solrilia.kitchenstories.feature.common.util.Screen;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ScreenWidthFunction extends Lambda implements Function0 {
   public static final ScreenWidthFunction INSTANCE = new ScreenWidthFunction();

   ScreenWidthFunction() {
      // The 0 passed to Lambda is the function's arity, matching Function0.
      super(0);
   }

   public final int getScreenWidth() {
      return Screen.instance.getWidth();
   }

   @Override
   public Object invoke() {
      // The int is boxed to Integer, which callers unbox through Number.
      return this.getScreenWidth();
   }
}
