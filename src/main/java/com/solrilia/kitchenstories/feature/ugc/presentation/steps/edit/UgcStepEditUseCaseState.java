/*
 * Parcelable snapshot of the step-edit use case, holding the step as currently edited and the step
 * as it was when editing began. Keeping both means that after a restore, the starting point is
 * still available alongside the edits.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type: equals, hashCode and toString all cover both steps.
 */
public final class UgcStepEditUseCaseState implements Parcelable {
  private final DraftStep stepState;
  private final DraftStep initialStepState;

  public UgcStepEditUseCaseState(DraftStep stepState, DraftStep initialStepState) {
    this.stepState = stepState;
    this.initialStepState = initialStepState;
  }

  public final DraftStep getStepState() {
    return this.stepState;
  }

  public final DraftStep getInitialStepState() {
    return this.initialStepState;
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<UgcStepEditUseCaseState> CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator<UgcStepEditUseCaseState> {
    @Override
    public UgcStepEditUseCaseState createFromParcel(Parcel parcel) {
      // Reads the two steps in the same order writeToParcel writes them: current step first, then
      // the initial step. It resolves DraftStep through this class's class loader.
      return new UgcStepEditUseCaseState((DraftStep)parcel.readParcelable(UgcStepEditUseCaseState.class.getClassLoader()), (DraftStep)parcel.readParcelable(UgcStepEditUseCaseState.class.getClassLoader()));
    }

    @Override
    public UgcStepEditUseCaseState[] newArray(int size) {
      return new UgcStepEditUseCaseState[size];
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UgcStepEditUseCaseState)) {
      return false;
    } else {
      UgcStepEditUseCaseState state = (UgcStepEditUseCaseState)other;
      // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
      if (!Intrinsics.areEqual(this.stepState, state.stepState)) {
        return false;
      } else if (!Intrinsics.areEqual(this.initialStepState, state.initialStepState)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Calls hashCode on both fields directly, so both steps must be non-null. A null throws
    // NullPointerException here even though equals accepts it.
    var result = this.stepState.hashCode();
    // Combines the two hashes as h1 * 31 + h2. For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
    return result * 31 + this.initialStepState.hashCode();
  }

  @Override
  public String toString() {
    return "UgcStepEditUseCaseState(stepState=" + this.stepState + ", initialStepState=" + this.initialStepState + ')';
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The write order must mirror createFromParcel. Swapping these two lines would swap the
    // current and initial steps on restore.
    out.writeParcelable(this.stepState, flags);
    out.writeParcelable(this.initialStepState, flags);
  }
}
