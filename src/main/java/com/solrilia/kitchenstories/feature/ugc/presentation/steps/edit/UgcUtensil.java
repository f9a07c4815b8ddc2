/*
 * Immutable row value for a utensil in the step-edit list. It carries an id, a name and an amount
 * string, and equality is based on all three.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import kotlin.jvm.internal.Intrinsics;

public final class UgcUtensil extends UgcUtensilListItem {
  private final String id;
  private final String name;
  private final String amount;

  public UgcUtensil(String id, String name, String amount) {
    // The id is handed to the UgcUtensilListItem constructor as well as kept in this class's own
    // field.
    super(id);
    this.id = id;
    this.name = name;
    this.amount = amount;
  }

  @Override
  public String getLabel() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final String getAmount() {
    return this.amount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UgcUtensil)) {
      return false;
    } else {
      UgcUtensil utensil = (UgcUtensil)other;
      // Two utensils with the same id but a different name or amount are not equal.
      if (!Intrinsics.areEqual(this.getLabel(), utensil.getLabel())) {
        return false;
      } else if (!Intrinsics.areEqual(this.name, utensil.name)) {
        return false;
      } else if (!Intrinsics.areEqual(this.amount, utensil.amount)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Dereferences the id, name and amount, so all three must be non-null for hashing to work.
    var result = this.getLabel().hashCode();
    result = result * 31 + this.name.hashCode();
    return result * 31 + this.amount.hashCode();
  }

  public String toString() {
    return "UgcUtensil(id=" + this.getLabel() + ", name=" + this.name + ", amount=" + this.amount + ')';
  }
}
