/*
 * Parcelable state of the ingredient-selection presenter: the set of selected ingredient strings,
 * plus the step-edit use case's own saved Parcelable nested inside so both restore together. The
 * set is written as a count followed by each string, and it is read back into a LinkedHashSet so
 * the restored set iterates in the order the strings were written.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class UgcStepIngredientSelectionPresenterState implements Parcelable {
  private final Set<String> selectedIngredients;
  /**
   * Declared as a plain Parcelable, so it can nest whatever state object the use case returns. It
   * is read back with this class's class loader.
   */
  private final Parcelable stepEditUseCaseState;

  public UgcStepIngredientSelectionPresenterState(Set<String> selectedIngredients,
      Parcelable stepEditUseCaseState) {
    this.selectedIngredients = selectedIngredients;
    this.stepEditUseCaseState = stepEditUseCaseState;
  }

  public final Set<String> getSelectedIngredients() {
    return this.selectedIngredients;
  }

  public final Parcelable getStepEditUseCaseState() {
    return this.stepEditUseCaseState;
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<UgcStepIngredientSelectionPresenterState> CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator<UgcStepIngredientSelectionPresenterState> {
    @Override
    public UgcStepIngredientSelectionPresenterState createFromParcel(Parcel parcel) {
      // The count comes first and tells the loop exactly how many strings to read. For example, a
      // parcel holding 2, "a", "b" and then the nested state restores the set {a, b}.
      int size = parcel.readInt();
      LinkedHashSet<String> selectedIngredients = new LinkedHashSet<>(size);

      for(int index = 0; index != size; ++index) {
        // The writer walks a Set, so no string is written twice and each add here inserts a new
        // element.
        selectedIngredients.add(parcel.readString());
      }

      // The nested state is read last, matching its position in writeToParcel.
      return new UgcStepIngredientSelectionPresenterState(selectedIngredients, parcel.readParcelable(UgcStepIngredientSelectionPresenterState.class.getClassLoader()));
    }

    @Override
    public UgcStepIngredientSelectionPresenterState[] newArray(int size) {
      return new UgcStepIngredientSelectionPresenterState[size];
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UgcStepIngredientSelectionPresenterState)) {
      return false;
    } else {
      UgcStepIngredientSelectionPresenterState state = (UgcStepIngredientSelectionPresenterState)other;
      if (!Intrinsics.areEqual(this.selectedIngredients, state.selectedIngredients)) {
        return false;
      } else if (!Intrinsics.areEqual(this.stepEditUseCaseState, state.stepEditUseCaseState)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    var result = this.selectedIngredients.hashCode();
    // Hashes both fields directly, so the set and the nested state must be non-null.
    return result * 31 + this.stepEditUseCaseState.hashCode();
  }

  @Override
  public String toString() {
    return "UgcStepIngredientSelectionPresenterState(selectedIngredients=" + this.selectedIngredients + ", stepEditUseCaseState=" + this.stepEditUseCaseState + ')';
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Set<String> ingredients = this.selectedIngredients;
    // The size is written before the elements because the reader needs the count to know when to
    // stop.
    out.writeInt(ingredients.size());

    String ingredientId;
    // next() assigns the id in the loop body and the update clause writes it, so each element is
    // written exactly once, in the set's iteration order.
    for(Iterator<String> iterator = ingredients.iterator(); iterator.hasNext(); out.writeString(ingredientId)) {
      ingredientId = iterator.next();
    }

    // Written after all the strings; createFromParcel reads it at the same position.
    out.writeParcelable(this.stepEditUseCaseState, flags);
  }
}
