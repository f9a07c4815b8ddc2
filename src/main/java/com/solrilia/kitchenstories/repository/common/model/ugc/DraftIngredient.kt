/*
 * Holds an ingredient being edited in a draft: a required pluralizable name plus an optional id,
 * unit, amount, extra information and characteristic, made parcelable. Each optional non-string
 * value is written behind an int marker, 1 for present and 0 for absent. CREATOR reads that marker
 * before deciding whether to read the value, so both sides must keep the same field order.
 */
package com.solrilia.kitchenstories.repository.common.model.ugc

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit

data class DraftIngredient(val name: PluralizableName,
                           val draftId: String = "",
                           val ingredientId: String? = null,
                           val unit: IngredientUnit? = null,
                           val amount: Double? = null,
                           val additionalInformation: IdentifiableName? = null,
                           val characteristic: IdentifiableName? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is never null, so it goes first with no marker and CREATOR reads it back with
        // PluralizableName.CREATOR.
        name.writeToParcel(out, flags)
        out.writeString(draftId)
        // writeString records null by itself, so the nullable ingredientId needs no marker.
        out.writeString(ingredientId)

        if (unit != null) {
            out.writeInt(1)
            unit.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        // writeDouble cannot store null, so amount needs a marker; 2.5 is written as int 1 then
        // double 2.5, and a missing amount as int 0 alone.
        if (amount != null) {
            out.writeInt(1)
            out.writeDouble(amount)
        } else {
            out.writeInt(0)
        }

        if (additionalInformation != null) {
            out.writeInt(1)
            additionalInformation.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        if (characteristic != null) {
            out.writeInt(1)
            characteristic.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraftIngredient> = object : Parcelable.Creator<DraftIngredient> {
            override fun createFromParcel(parcel: Parcel): DraftIngredient = DraftIngredient(
                        PluralizableName.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else IngredientUnit.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else IdentifiableName.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IdentifiableName.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<out DraftIngredient?> = arrayOfNulls(size)
        }
    }
}
