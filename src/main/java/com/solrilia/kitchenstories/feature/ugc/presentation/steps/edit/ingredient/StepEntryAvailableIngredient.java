/*
 * Row for an ingredient the current step can pick, with an id, a name and a selected flag. copy
 * and copy$default produce an updated row, such as one with the flag flipped, without changing the
 * original object.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient;

import kotlin.jvm.internal.Intrinsics;

public final class StepEntryAvailableIngredient extends StepEntryIngredientsItem {
  private final String id;
  private final String name;
  private final boolean selected;

  public StepEntryAvailableIngredient(String id, String name, boolean selected) {
    // The selected flag is passed to the base class as well as kept here.
    super(id, name, selected);
    this.id = id;
    this.name = name;
    this.selected = selected;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public boolean isSelected() {
    return this.selected;
  }

  public final StepEntryAvailableIngredient copy(String id, String name, boolean selected) {
    return new StepEntryAvailableIngredient(id, name, selected);
  }

  /**
   * Each set bit in mask replaces the matching argument with the ingredient's current value: bit 1
   * for id, bit 2 for name, bit 4 for selected. For example, mask 3 keeps the id and name and uses
   * the supplied flag, so passing the negated flag yields a toggled copy. The marker argument is
   * never read.
   */
  public static StepEntryAvailableIngredient copy$default(StepEntryAvailableIngredient ingredient,
      String id, String name, boolean selected, int mask, Object marker) {
    if ((mask & 1) != 0) {
      id = ingredient.getId();
    }

    if ((mask & 2) != 0) {
      name = ingredient.getName();
    }

    if ((mask & 4) != 0) {
      selected = ingredient.isSelected();
    }

    return ingredient.copy(id, name, selected);
  }

  public String toString() {
    return "StepEntryAvailableIngredient(id=" + this.getId() + ", name=" + this.getName() + ", isSelected=" + this.isSelected() + ')';
  }

  @Override
  public int hashCode() {
    var idHash = this.getId().hashCode();
    int result = idHash * 31 + this.getName().hashCode();
    // The flag adds 1 or 0. For example, an id hash of 5 and a name hash of 7 with selected true
    // give (5 * 31 + 7) * 31 + 1 = 5023.
    return result * 31 + (this.isSelected() ? 1 : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof StepEntryAvailableIngredient)) {
      return false;
    } else {
      StepEntryAvailableIngredient ingredient = (StepEntryAvailableIngredient)other;
      if (!Intrinsics.areEqual(this.getId(), ingredient.getId())) {
        return false;
      } else if (!Intrinsics.areEqual(this.getName(), ingredient.getName())) {
        return false;
      } else if (this.isSelected() != ingredient.isSelected()) {
        return false;
      } else {
        return true;
      }
    }
  }
}
