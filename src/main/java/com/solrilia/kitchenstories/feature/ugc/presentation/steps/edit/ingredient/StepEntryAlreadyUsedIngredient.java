/*
 * Row for an ingredient that another step already uses. It holds the id, the name and a usedInStep
 * string, and always passes true as the third base-constructor argument. That is the same slot
 * StepEntryAvailableIngredient fills with its selected flag, so at base level these rows carry
 * true in that slot.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient;

import kotlin.jvm.internal.Intrinsics;

public final class StepEntryAlreadyUsedIngredient extends StepEntryIngredientsItem {
  private final String id;
  private final String name;
  private final String usedInStep;

  public StepEntryAlreadyUsedIngredient(String id, String name, String usedInStep) {
    // The flag is fixed to true here regardless of input.
    super(id, name, true);
    this.id = id;
    this.name = name;
    this.usedInStep = usedInStep;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public String getName() {
    return this.name;
  }

  public final String getUsedInStep() {
    return this.usedInStep;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof StepEntryAlreadyUsedIngredient)) {
      return false;
    } else {
      StepEntryAlreadyUsedIngredient ingredient = (StepEntryAlreadyUsedIngredient)other;
      // Compares id, name and usedInStep with null-tolerant equality. Equal id and name with a
      // different usedInStep count as different rows.
      if (!Intrinsics.areEqual(this.getId(), ingredient.getId())) {
        return false;
      } else if (!Intrinsics.areEqual(this.getName(), ingredient.getName())) {
        return false;
      } else if (!Intrinsics.areEqual(this.usedInStep, ingredient.usedInStep)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Hashes all three fields directly, so none of them may be null.
    var result = this.getId().hashCode();
    result = result * 31 + this.getName().hashCode();
    return result * 31 + this.usedInStep.hashCode();
  }

  public String toString() {
    return "StepEntryAlreadyUsedIngredient(id=" + this.getId() + ", name=" + this.getName() + ", usedInStep=" + this.usedInStep + ')';
  }
}
