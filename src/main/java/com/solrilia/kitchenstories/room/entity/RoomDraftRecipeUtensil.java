/*
 * Immutable row for one utensil of a draft step, tied to that step by draftStepId and positioned
 * by order. It carries an optional amount, size, additional information and characteristic; each
 * of the last three is held as an id and a name. All thirteen fields take part in equals, hashCode
 * and toString in declaration order. id, draftStepId, nameDefault and nameMany must be non-null.
 * Every other reference field may be null, which counts as equal only to null and hashes as 0.
 */
package com.solrilia.kitchenstories.room.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDraftRecipeUtensil {
    private final String id;
    private final String draftStepId;
    private final String utensilUltronId;
    private final String nameDefault;
    private final String nameMany;
    /**
     * Boxed and nullable, so null and 0 are distinct values; unboxing a null amount throws
     * NullPointerException.
     */
    private final Integer amount;
    private final String sizeId;
    private final String sizeName;
    private final String additionalInformationId;
    private final String additionalInformationName;
    private final String characteristicId;
    private final String characteristicName;
    private final int order;

    /**
     * Only the four checked strings are required; nothing is range-checked, so a negative amount
     * or order, or an empty name, is stored as given.
     */
    public RoomDraftRecipeUtensil(String id, String draftStepId, String utensilUltronId, String nameDefault, String nameMany, Integer amount, String sizeId, String sizeName, String additionalInformationId, String additionalInformationName, String characteristicId, String characteristicName, int order) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(draftStepId, "draftStepId");
        Intrinsics.checkNotNullParameter(nameDefault, "nameDefault");
        Intrinsics.checkNotNullParameter(nameMany, "nameMany");
        this.id = id;
        this.draftStepId = draftStepId;
        this.utensilUltronId = utensilUltronId;
        this.nameDefault = nameDefault;
        this.nameMany = nameMany;
        this.amount = amount;
        this.sizeId = sizeId;
        this.sizeName = sizeName;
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

    public final Integer getAmount() {
        return this.amount;
    }

    public final String getCharacteristicId() {
        return this.characteristicId;
    }

    public final String getCharacteristicName() {
        return this.characteristicName;
    }

    /**
     * Returns false at the first of the thirteen fields that differs, using != for order and
     * Intrinsics.areEqual for the rest. Amounts compare through Integer.equals, so 2 equals 2
     * whichever Integer object holds it.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoomDraftRecipeUtensil)) {
            return false;
        } else {
            RoomDraftRecipeUtensil utensil = (RoomDraftRecipeUtensil) other;
            if (!Intrinsics.areEqual(this.id, utensil.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.draftStepId, utensil.draftStepId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.utensilUltronId, utensil.utensilUltronId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameDefault, utensil.nameDefault)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameMany, utensil.nameMany)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, utensil.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sizeId, utensil.sizeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sizeName, utensil.sizeName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.additionalInformationId, utensil.additionalInformationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.additionalInformationName, utensil.additionalInformationName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.characteristicId, utensil.characteristicId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.characteristicName, utensil.characteristicName)) {
                return false;
            } else if (this.order != utensil.order) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getDraftStepId() {
        return this.draftStepId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNameDefault() {
        return this.nameDefault;
    }

    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31, with silent int overflow. id,
        // draftStepId, nameDefault and nameMany are used without null checks because the
        // constructor has already refused null for them.
        int result = ((this.id.hashCode() * 31 + this.draftStepId.hashCode()) * 31 + (utensilUltronId == null ? 0 : utensilUltronId.hashCode())) * 31;
        result = (result + nameDefault.hashCode()) * 31;
        result = (result + this.nameMany.hashCode()) * 31;
        // Integer.hashCode is the value itself, so amount 2 adds 2 while null adds 0. A null
        // amount and an amount of 0 therefore hash alike, though equals tells them apart.
        result = (result + (this.amount == null ? 0 : this.amount.hashCode())) * 31;
        result = (result + (this.sizeId == null ? 0 : this.sizeId.hashCode())) * 31;
        result = (result + (this.sizeName == null ? 0 : this.sizeName.hashCode())) * 31;
        result = (result + (this.additionalInformationId == null ? 0 : this.additionalInformationId.hashCode())) * 31;
        result = (result + (this.additionalInformationName == null ? 0 : this.additionalInformationName.hashCode())) * 31;
        result = (result + (this.characteristicId == null ? 0 : this.characteristicId.hashCode())) * 31;
        result = (result + (this.characteristicName == null ? 0 : this.characteristicName.hashCode())) * 31;
        // order is added last with no multiply, so utensils that differ only by order 1 versus 2
        // hash exactly 1 apart.
        return result + (Integer.hashCode(this.order));
    }

    public final String getNameMany() {
        return this.nameMany;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getSizeId() {
        return this.sizeId;
    }

    public final String getSizeName() {
        return this.sizeName;
    }

    public final String getUtensilUltronId() {
        return this.utensilUltronId;
    }

    public String toString() {
        // Null fields appear as the text null, for example sizeName=null for a utensil with no
        // size.
        return "RoomDraftRecipeUtensil(id=" + this.id + ", draftStepId=" + this.draftStepId + ", utensilUltronId=" + this.utensilUltronId + ", nameDefault=" + this.nameDefault + ", nameMany=" + this.nameMany + ", amount=" + this.amount + ", sizeId=" + this.sizeId + ", sizeName=" + this.sizeName + ", additionalInformationId=" + this.additionalInformationId + ", additionalInformationName=" + this.additionalInformationName + ", characteristicId=" + this.characteristicId + ", characteristicName=" + this.characteristicName + ", order=" + this.order + ")";
    }
}
