package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import com.solrilia.kitchenstories.feature.common.util.Screen;

import unnamed.zk1;
import unnamed.zy0;

/**
 * Shared width source for CategoriesModuleHolder: the full screen width, boxed as Integer and
 * unboxed in getContainerWidth.
 */
final class CategoriesModuleHolderScreenWidth extends zk1 implements zy0 {
   public static final CategoriesModuleHolderScreenWidth INSTANCE = new CategoriesModuleHolderScreenWidth();

   CategoriesModuleHolderScreenWidth() {
      super(0);
   }

   public final int readScreenWidth() {
      return Screen.INSTANCE.getWidth();
   }

   @Override
   public Object b() {
      return Integer.valueOf(this.readScreenWidth());
   }
}
