/*
 * Request body for starting a program: a program key plus a list of StartProgramOption values,
 * with equality and hashing based on both.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import java.util.List;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class StartProgramRequest {
   private final String key;
   private final List<StartProgramOption> options;

   /**
    * Both arguments must be non-null. The list reference is kept as given with no copy, so the
    * caller and this object hold the same list.
    */
   public StartProgramRequest(String key, List<StartProgramOption> options) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(options, "options");
      this.key = key;
      this.options = options;
   }

   public final String getKey() {
      return this.key;
   }

   public final List<StartProgramOption> getOptions() {
      return this.options;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartProgramRequest)) {
         return false;
      } else {
         StartProgramRequest request = (StartProgramRequest)other;
         if (!Intrinsics.areEqual(this.key, request.key)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.options, request.options);
         }
      }
   }

   public int hashCode() {
      // Uses the list's own hashCode, so requests with equal keys and equal option lists in the
      // same order hash alike.
      return this.key.hashCode() * 31 + this.options.hashCode();
   }

   public String toString() {
      return "StartProgramRequest(key=" + this.key + ", options=" + this.options + ')';
   }
}
