/*
 * Immutable-reference pair of a non-null section type and its list of module payloads. copy builds
 * a new instance, and copy$default fills in whichever arguments the mask marks as unset from the
 * source section. equals and hashCode follow the type and the list contents.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.adapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeDetailSection {
   private final RecipeDetailSectionType type;
   private final List<Object> modules;

   public RecipeDetailSection(RecipeDetailSectionType type, List<? extends Object> modules) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(modules, "modules");
      this.type = type;
      // The given list reference is stored, not copied, so later changes made through that
      // reference show in getModules, equals and hashCode.
      this.modules = (List<Object>)modules;
   }

   /**
    * Bit 1 of the mask keeps the source type and bit 2 keeps the source modules. For example, mask
    * 2 with a new type calls copy(newType, section.modules).
    */
   public static RecipeDetailSection copy$default(RecipeDetailSection section, RecipeDetailSectionType type, List modules, int mask, Object marker) {
      if ((mask & 1) != 0) {
         type = section.type;
      }

      if ((mask & 2) != 0) {
         modules = section.modules;
      }

      return section.copy(type, (List<?>)modules);
   }

   public final RecipeDetailSection copy(RecipeDetailSectionType type, List<? extends Object> modules) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(modules, "modules");
      // The new section shares the list reference it is handed, so copying with the default
      // modules leaves both sections on one list.
      return new RecipeDetailSection(type, (List<Object>)modules);
   }

   public final List<Object> getModules() {
      return this.modules;
   }

   public final RecipeDetailSectionType getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecipeDetailSection)) {
         return false;
      } else {
         RecipeDetailSection section = (RecipeDetailSection)other;
         if (!Intrinsics.areEqual(this.type, section.type)) {
            return false;
         } else {
            // List equality compares elements in order, so two sections with separate but equal
            // lists are equal.
            return Intrinsics.areEqual(this.modules, section.modules);
         }
      }
   }

   @Override
   public int hashCode() {
      // Type hash times 31 plus the list hash, which itself depends on every element.
      return (this.type.hashCode() * 31 + this.modules.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RecipeDetailSection(type=");
      builder.append(this.type);
      builder.append(", modules=");
      builder.append(this.modules);
      builder.append(')');
      return builder.toString();
   }
}
