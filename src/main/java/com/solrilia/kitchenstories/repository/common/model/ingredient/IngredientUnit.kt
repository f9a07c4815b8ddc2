/*
 * IngredientUnit is a parcelable unit of measure: a pluralizable name, an id and a flag saying
 * whether to use the plural ingredient name. Equality and hashing cover all three fields.
 * Parceling hands the name to PluralizableName and then writes the id and the flag.
 */
package com.solrilia.kitchenstories.repository.common.model.ingredient

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName

data class IngredientUnit(val name: PluralizableName, val id: String = "", val usePluralIngredientName: Boolean = false) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IngredientUnit) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (usePluralIngredientName != other.usePluralIngredientName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + if (usePluralIngredientName) 1 else 0
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        name.writeToParcel(out, flags)
        out.writeString(id)
        // The boolean goes in as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (usePluralIngredientName) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientUnit> = object : Parcelable.Creator<IngredientUnit> {
            // Reads must follow the write order exactly: name, id, then flag. A null id string
            // fails the non-null assertion.
            override fun createFromParcel(parcel: Parcel): IngredientUnit = IngredientUnit(
                    PluralizableName.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<IngredientUnit?> = arrayOfNulls(size)
        }
    }
}
