/*
 * Value object for the oven control screen: four non-null selection strings (oven, program,
 * temperature, time) and two flags. The constructor rejects null strings, and equals, hashCode and
 * toString all use every field, so two states with equal values compare equal and hash alike.
 */
package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol;

import kotlin.jvm.internal.Intrinsics;

public final class OvenControlUiState {
  private final String selectedOven;

  private final String selectedProgram;

  private final String selectedTemperature;

  private final String selectedTime;

  private final boolean isSendCommandButtonEnabled;

  private final boolean isProgramOptionsValid;

  public OvenControlUiState(String selectedOven, String selectedProgram,
      String selectedTemperature, String selectedTime,
      boolean isSendCommandButtonEnabled, boolean isProgramOptionsValid) {
    // Nulls throw here, which is why hashCode can call hashCode on the strings without null
    // checks.
    Intrinsics.checkNotNullParameter(selectedOven, "selectedOven");
    Intrinsics.checkNotNullParameter(selectedProgram, "selectedProgram");
    Intrinsics.checkNotNullParameter(selectedTemperature, "selectedTemperature");
    Intrinsics.checkNotNullParameter(selectedTime, "selectedTime");
    this.selectedOven = selectedOven;
    this.selectedProgram = selectedProgram;
    this.selectedTemperature = selectedTemperature;
    this.selectedTime = selectedTime;
    this.isSendCommandButtonEnabled = isSendCommandButtonEnabled;
    this.isProgramOptionsValid = isProgramOptionsValid;
  }

  public final String getSelectedOven() {
    return this.selectedOven;
  }

  public final String getSelectedProgram() {
    return this.selectedProgram;
  }

  public final String getSelectedTemperature() {
    return this.selectedTemperature;
  }

  public final String getSelectedTime() {
    return this.selectedTime;
  }

  public final boolean isSendCommandButtonEnabled() {
    return this.isSendCommandButtonEnabled;
  }

  public final boolean isProgramOptionsValid() {
    return this.isProgramOptionsValid;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance returns true at once; otherwise fields are compared in declaration order
    // and the first difference returns false.
    if (this != other) {
      // instanceof is false for null, so equals(null) returns false.
      if (!(other instanceof OvenControlUiState)) {
        return false;
      }

      OvenControlUiState state = (OvenControlUiState) other;
      if (!Intrinsics.areEqual(this.selectedOven, state.selectedOven)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.selectedProgram, state.selectedProgram)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.selectedTemperature, state.selectedTemperature)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.selectedTime, state.selectedTime)) {
        return false;
      }

      if (this.isSendCommandButtonEnabled != state.isSendCommandButtonEnabled) {
        return false;
      }

      if (this.isProgramOptionsValid != state.isProgramOptionsValid) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines fields with the 31 multiplier; flags add 1 or 0, so two states differing only in
    // isProgramOptionsValid have hashes that differ by exactly 1.
    int result = this.selectedOven.hashCode();
    result = result * 31 + this.selectedProgram.hashCode();
    result = result * 31 + this.selectedTemperature.hashCode();
    result = result * 31 + this.selectedTime.hashCode();
    result = result * 31 + (this.isSendCommandButtonEnabled ? 1 : 0);
    return result * 31 + (this.isProgramOptionsValid ? 1 : 0);
  }

  @Override
  public String toString() {
    // Names every field in declaration order, e.g. OvenControlUiState(selectedOven=..., ...,
    // isProgramOptionsValid=false).
    return "OvenControlUiState(selectedOven=" + this.selectedOven + ", selectedProgram=" + this.selectedProgram + ", selectedTemperature=" + this.selectedTemperature + ", selectedTime=" + this.selectedTime + ", isSendCommandButtonEnabled=" + this.isSendCommandButtonEnabled + ", isProgramOptionsValid=" + this.isProgramOptionsValid + ")";
  }
}
