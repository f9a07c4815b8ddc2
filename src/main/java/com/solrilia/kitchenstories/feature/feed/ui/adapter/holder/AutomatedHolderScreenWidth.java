/*
 * Supplies the current screen width from Screen.instance, boxed as an Integer, as the lazy
 * initializer behind AutomatedHolder's container width, so each holder reads it once on first use.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import com.solrilia.kitchenstories.feature.common.util.Screen;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class AutomatedHolderScreenWidth extends Lambda implements Function0 {
   public static final AutomatedHolderScreenWidth INSTANCE = new AutomatedHolderScreenWidth();

   AutomatedHolderScreenWidth() {
      super(0);
   }

   public final int readScreenWidth() {
      return Screen.instance.getWidth();
   }

   @Override
   public Object invoke() {
      return Integer.valueOf(this.readScreenWidth());
   }
}
