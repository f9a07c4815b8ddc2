/*
 * Property reference to the draft's title, used as a KProperty1 to map draft snapshots to titles;
 * get casts its receiver to DraftRecipe, so any other receiver throws ClassCastException.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.title;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;

import kotlin.jvm.internal.PropertyReference1Impl;

final class DraftTitleProperty extends PropertyReference1Impl {
   public static final DraftTitleProperty INSTANCE = new DraftTitleProperty();

   DraftTitleProperty() {
      super(DraftRecipe.class, "title", "getTitle()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((DraftRecipe) receiver).getTitle();
   }
}
