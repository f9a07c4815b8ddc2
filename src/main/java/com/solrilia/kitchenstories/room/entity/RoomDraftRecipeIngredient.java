/*
 * Immutable row for one ingredient of a draft, tied to it by draftRecipeId and positioned by
 * order. It carries optional unit, additional-information and characteristic data, each as an id
 * with one or more names, plus an optional amount. All fifteen fields are used by equals, hashCode
 * and toString in declaration order. Only id, draftRecipeId, nameDefault and nameMany are
 * required. Every other reference field may be null; null counts as equal only to null and hashes
 * as 0.
 */
package com.solrilia.kitchenstories.room.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDraftRecipeIngredient {
    private final String id;
    private final String draftRecipeId;
    private final String ingredientUltronId;
    private final String nameDefault;
    private final String nameMany;
    private final String unitId;
    private final String unitNameDefault;
    private final String unitNameMany;
    /**
     * Boxed, so it has three states: null, TRUE and FALSE. null is not equal to FALSE, and
     * unboxing null throws NullPointerException.
     */
    private final Boolean unitUsePluralIngredientName;
    /**
     * Boxed and nullable; equality goes through Double.equals, which compares bit patterns rather
     * than using ==.
     */
    private final Double amount;
    private final String additionalInformationId;
    private final String additionalInformationName;
    private final String characteristicId;
    private final String characteristicName;
    /**
     * A primitive int, so it is always present and is compared with != rather than through Intrinsics.areEqual.
     */
    private final int order;

    /**
     * No value is range-checked, so a negative amount or order is kept as given, and an empty
     * nameDefault passes the null checks.
     */
    public RoomDraftRecipeIngredient(String id, String draftRecipeId, String ingredientUltronId, String nameDefault, String nameMany, String unitId, String unitNameDefault, String unitNameMany, Boolean unitUsePluralIngredientName, Double amount, String additionalInformationId, String additionalInformationName, String characteristicId, String characteristicName, int order) {
        // Only these four go through checkNotNullParameter, and they are exactly the fields hashCode dereferences
        // without a null check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(draftRecipeId, "draftRecipeId");
        Intrinsics.checkNotNullParameter(nameDefault, "nameDefault");
        Intrinsics.checkNotNullParameter(nameMany, "nameMany");
        this.id = id;
        this.draftRecipeId = draftRecipeId;
        this.ingredientUltronId = ingredientUltronId;
        this.nameDefault = nameDefault;
        this.nameMany = nameMany;
        this.unitId = unitId;
        this.unitNameDefault = unitNameDefault;
        this.unitNameMany = unitNameMany;
        this.unitUsePluralIngredientName = unitUsePluralIngredientName;
        this.amount = amount;
        this.additionalInformationId = additionalInformationId;
        this.additionalInformationName = additionalInformationName;
        this.characteristicId = characteristicId;
        this.characteristicName = characteristicName;
        this.order = order;
    }

    public final String getAdditionalInformationId() {
        return this.additionalInformationId;
    }

    public final String getAdditionalInformationName() {
        return this.additionalInformationName;
    }

    /**
     * Returns the boxed value; assigning it to a primitive double unboxes it, which throws
     * NullPointerException when no amount is stored.
     */
    public final Double getAmount() {
        return this.amount;
    }

    public final String getCharacteristicId() {
        return this.characteristicId;
    }

    public final String getCharacteristicName() {
        return this.characteristicName;
    }

    /**
     * Walks the fifteen fields in declaration order and returns false at the first mismatch, so
     * two ingredients are equal only when every field matches, ids included.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoomDraftRecipeIngredient)) {
            return false;
        } else {
            RoomDraftRecipeIngredient ingredient = (RoomDraftRecipeIngredient) other;
            if (!Intrinsics.areEqual(this.id, ingredient.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.draftRecipeId, ingredient.draftRecipeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ingredientUltronId, ingredient.ingredientUltronId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameDefault, ingredient.nameDefault)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameMany, ingredient.nameMany)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unitId, ingredient.unitId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unitNameDefault, ingredient.unitNameDefault)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unitNameMany, ingredient.unitNameMany)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unitUsePluralIngredientName, ingredient.unitUsePluralIngredientName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, ingredient.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.additionalInformationId, ingredient.additionalInformationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.additionalInformationName, ingredient.additionalInformationName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.characteristicId, ingredient.characteristicId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.characteristicName, ingredient.characteristicName)) {
                return false;
            } else if (this.order != ingredient.order) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getDraftRecipeId() {
        return this.draftRecipeId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIngredientUltronId() {
        return this.ingredientUltronId;
    }

    /**
     * Each step adds one field's hash and multiplies by 31, with null as 0 and silent int
     * overflow. The four required fields are dereferenced directly because the constructor has
     * already rejected null for them.
     */
    public int hashCode() {
        int result = ((this.id.hashCode() * 31 + this.draftRecipeId.hashCode()) * 31 + (ingredientUltronId == null ? 0 : ingredientUltronId.hashCode())) * 31;
        result = (result + nameDefault.hashCode()) * 31;
        result = (result + this.nameMany.hashCode()) * 31;
        result = (result + (this.unitId == null ? 0 : this.unitId.hashCode())) * 31;
        result = (result + (this.unitNameDefault == null ? 0 : this.unitNameDefault.hashCode())) * 31;
        result = (result + (this.unitNameMany == null ? 0 : this.unitNameMany.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the three states contribute
        // 0, 1231 and 1237.
        result = (result + (this.unitUsePluralIngredientName == null ? 0 : this.unitUsePluralIngredientName.hashCode())) * 31;
        // Double.hashCode(0.0) is 0, the same as a null amount, so these two collide in hash
        // tables even though equals keeps them apart.
        result = (result + (this.amount == null ? 0 : this.amount.hashCode())) * 31;
        result = (result + (this.additionalInformationId == null ? 0 : this.additionalInformationId.hashCode())) * 31;
        result = (result + (this.additionalInformationName == null ? 0 : this.additionalInformationName.hashCode())) * 31;
        result = (result + (this.characteristicId == null ? 0 : this.characteristicId.hashCode())) * 31;
        result = (result + (this.characteristicName == null ? 0 : this.characteristicName.hashCode())) * 31;
        // order is added last with no multiply, so two ingredients identical except for order 3
        // and order 4 hash exactly 1 apart.
        return result + (Integer.hashCode(this.order));
    }

    public final String getNameDefault() {
        return this.nameDefault;
    }

    public final String getNameMany() {
        return this.nameMany;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    public final String getUnitNameDefault() {
        return this.unitNameDefault;
    }

    public final String getUnitNameMany() {
        return this.unitNameMany;
    }

    public final Boolean getUnitUsePluralIngredientName() {
        return this.unitUsePluralIngredientName;
    }

    public String toString() {
        // Null fields print as the text null, so a missing unit shows as unitId=null.
        return "RoomDraftRecipeIngredient(id=" + this.id + ", draftRecipeId=" + this.draftRecipeId + ", ingredientUltronId=" + this.ingredientUltronId + ", nameDefault=" + this.nameDefault + ", nameMany=" + this.nameMany + ", unitId=" + this.unitId + ", unitNameDefault=" + this.unitNameDefault + ", unitNameMany=" + this.unitNameMany + ", unitUsePluralIngredientName=" + this.unitUsePluralIngredientName + ", amount=" + this.amount + ", additionalInformationId=" + this.additionalInformationId + ", additionalInformationName=" + this.additionalInformationName + ", characteristicId=" + this.characteristicId + ", characteristicName=" + this.characteristicName + ", order=" + this.order + ")";
    }
}
