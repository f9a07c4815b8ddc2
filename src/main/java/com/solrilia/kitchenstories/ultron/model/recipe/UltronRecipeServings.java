/*
 * Immutable value holding an int amount and a non-null RecipeServingsType, marked so that Moshi
 * produces a JSON adapter for it. Equality, hashing and toString all use both fields.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
public final class UltronRecipeServings {
  private final int amount;

  private final RecipeServingsType type;

  public UltronRecipeServings(int amount, RecipeServingsType type) {
    // Rejecting a null type here lets equals and hashCode use type without a null check.
    Intrinsics.checkNotNullParameter(type, "type");
    this.amount = amount;
    this.type = type;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UltronRecipeServings)) {
      return false;
    }
    UltronRecipeServings that = (UltronRecipeServings) other;
    if (amount != that.amount) {
      return false;
    }
    // The two types are compared by reference.
    return type == that.type;
  }

  public final int getAmount() {
    return amount;
  }

  public final RecipeServingsType getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // For amount 4, result starts at 4 and then becomes 124 plus the hash of type, which matches
    // the fields that equals checks.
    int result = Integer.hashCode(amount);
    result = 31 * result + type.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "UltronRecipeServings(amount=" + amount + ", type=" + type + ")";
  }
}
