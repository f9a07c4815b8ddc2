/*
 * Immutable value naming the section type in the center and an optional one in the split-screen
 * side pane. containsSection answers whether a given section type is among these. equals, hashCode
 * and toString compare and print both fields, with a null side type handled in each.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail;

import com.solrilia.kitchenstories.feature.common.ui.detail.adapter.RecipeDetailSectionType;

import kotlin.jvm.internal.Intrinsics;

public final class LastVisibleRecipeSections {
   private final RecipeDetailSectionType centerItemType;
   private final RecipeDetailSectionType splitScreenSideType;

   /**
    * The center type must be non-null and is checked here, while the side type may be null.
    */
   public LastVisibleRecipeSections(RecipeDetailSectionType centerItemType, RecipeDetailSectionType splitScreenSideType) {
      Intrinsics.checkNotNullParameter(centerItemType, "centerItemType");
      this.centerItemType = centerItemType;
      this.splitScreenSideType = splitScreenSideType;
   }

   public final RecipeDetailSectionType getCenterItemType() {
      return this.centerItemType;
   }

   public final RecipeDetailSectionType getSplitScreenSideType() {
      return this.splitScreenSideType;
   }

   /**
    * Because the argument is checked non-null, a null side type can never match, so the check then
    * reduces to the center type.
    */
   public final boolean containsSection(RecipeDetailSectionType section) {
      Intrinsics.checkNotNullParameter(section, "section");
      return Intrinsics.areEqual(this.centerItemType, section) || Intrinsics.areEqual(this.splitScreenSideType, section);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LastVisibleRecipeSections)) {
         return false;
      } else {
         LastVisibleRecipeSections sections = (LastVisibleRecipeSections)other;
         // areEqual is null-safe, so two instances that both have a null side type compare equal.
         if (!Intrinsics.areEqual(this.centerItemType, sections.centerItemType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.splitScreenSideType, sections.splitScreenSideType);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as center times 31 plus side, with a null side counting as 0;
      // center hash 7 and side hash 3 give 220.
      int centerHash = this.centerItemType.hashCode();
      RecipeDetailSectionType sideType = this.splitScreenSideType;
      int sideHash;
      if (sideType == null) {
         sideHash = 0;
      } else {
         sideHash = sideType.hashCode();
      }

      return (centerHash * 31 + sideHash);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LastVisibleRecipeSections(centerItemType=");
      builder.append(this.centerItemType);
      builder.append(", splitScreenSideType=");
      builder.append(this.splitScreenSideType);
      builder.append(')');
      return builder.toString();
   }
}
