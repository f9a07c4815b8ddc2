/*
 * Immutable pair of an optional section type and a non-null module payload of any type. Equality,
 * hashing and toString cover both fields, so two instances with equal type and equal payload are
 * interchangeable.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeDetailModule {
   private final RecipeDetailSectionType type;
   private final Object module;

   /**
    * Only the payload is checked for null. The type is stored unchecked and may be null, which
    * equals and hashCode both allow for.
    */
   public RecipeDetailModule(RecipeDetailSectionType type, Object module) {
      Intrinsics.checkNotNullParameter(module, "module");
      this.type = type;
      this.module = module;
   }

   public final Object getModule() {
      return this.module;
   }

   public final RecipeDetailSectionType getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecipeDetailModule)) {
         return false;
      } else {
         RecipeDetailModule detailModule = (RecipeDetailModule)other;
         // areEqual is null-safe on the type, and the payload's own equals decides the rest.
         if (!Intrinsics.areEqual(this.type, detailModule.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.module, detailModule.module);
         }
      }
   }

   @Override
   public int hashCode() {
      RecipeDetailSectionType sectionType = this.type;
      int typeHash;
      // A null type hashes as 0, so the result is type hash times 31 plus payload hash, e.g. 0
      // times 31 plus 42 gives 42.
      if (sectionType == null) {
         typeHash = 0;
      } else {
         typeHash = sectionType.hashCode();
      }

      return (typeHash * 31 + this.module.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RecipeDetailModule(type=");
      builder.append(this.type);
      builder.append(", module=");
      builder.append(this.module);
      builder.append(')');
      return builder.toString();
   }
}
