package com.solrilia.kitchenstories.homeconnect.model.programs;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class StartProgramOption {
   private final ProgramOptionKey key;
   private final int value;
   private final String unit;

   public StartProgramOption(ProgramOptionKey key, int value, String unit) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.key = key;
      this.value = value;
      this.unit = unit;
   }

   public final ProgramOptionKey getKey() {
      return this.key;
   }

   public final String getUnit() {
      return this.unit;
   }

   public final int getValue() {
      return this.value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartProgramOption)) {
         return false;
      } else {
         StartProgramOption option = (StartProgramOption)other;
         // Keys are compared by reference, not with equals().
         if (this.key != option.key) {
            return false;
         } else if (this.value != option.value) {
            return false;
         } else {
            return Intrinsics.areEqual(this.unit, option.unit);
         }
      }
   }

   public int hashCode() {
      int keyHash = this.key.hashCode();
      int valueHash = Integer.hashCode(this.value);
      // Integer.hashCode returns the value itself. With key hash 1, value 2 and unit hash 3, this
      // gives (1*31+2)*31+3 = 1026.
      return (keyHash * 31 + valueHash) * 31 + this.unit.hashCode();
   }

   public String toString() {
      return "StartProgramOption(key=" + this.key + ", value=" + this.value + ", unit=" + this.unit + ')';
   }
}
