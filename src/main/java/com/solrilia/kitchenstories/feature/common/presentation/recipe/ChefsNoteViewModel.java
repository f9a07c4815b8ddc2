/*
 * Wraps a chef's note and derives a quoted form of it once, at construction, or null when the note
 * is empty. Only the raw note takes part in equals, hashCode and toString.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import kotlin.jvm.internal.Intrinsics;

public final class ChefsNoteViewModel {
   private final String chefsNote;
   private final String quotedNote;

   public ChefsNoteViewModel(String chefsNote) {
      Intrinsics.checkNotNullParameter(chefsNote, "chefsNote");
      this.chefsNote = chefsNote;
      boolean isEmpty;
      // For example, a note of Add salt becomes the same text with a double quote on each side,
      // while an empty note yields null instead of two bare quotes.
      if (this.chefsNote.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      String quoted;
      if (isEmpty) {
         quoted = null;
      } else {
         quoted = "\"" + chefsNote + "\"";
      }

      this.quotedNote = quoted;
   }

   public final String getQuotedNote() {
      return this.quotedNote;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChefsNoteViewModel)) {
         return false;
      } else {
         ChefsNoteViewModel model = (ChefsNoteViewModel)other;
         // quotedNote is not compared because it follows from chefsNote, so comparing the raw note
         // is enough.
         return Intrinsics.areEqual(this.chefsNote, model.chefsNote);
      }
   }

   @Override
   public int hashCode() {
      return this.chefsNote.hashCode();
   }

   @Override
   public String toString() {
      return "ChefsNoteViewModel(chefsNote=" + this.chefsNote + ")";
   }
}
