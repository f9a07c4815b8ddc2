/*
 * Holds one utensil entry of a draft step and writes it to an Android Parcel field by field. The
 * order is name, draftId and utensilId, then amount, size, additionalInformation and
 * characteristic, each guarded by a 0/1 presence flag. The CREATOR reads the fields back in that
 * same order, so the two methods must change together.
 */
package com.solrilia.kitchenstories.repository.common.model.ugc

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.UtensilSize

data class DraftUtensil(val name: PluralizableName, val draftId: String = "", val utensilId: String? = null, val amount: Int? = null, val size: UtensilSize? = null,
		val additionalInformation: IdentifiableName? = null, val characteristic: IdentifiableName? = null) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		name.writeToParcel(out, flags)
		out.writeString(draftId)
		// utensilId may be null without a flag because writeString accepts null and readString
		// returns it.
		out.writeString(utensilId)
		// A null amount writes a single 0; an amount of 3 writes 1 and then 3.
		if(amount == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeInt(amount)
		}
		if(size == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			size.writeToParcel(out, flags)
		}
		if(additionalInformation == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			additionalInformation.writeToParcel(out, flags)
		}
		if(characteristic == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			characteristic.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DraftUtensil> = object : Parcelable.Creator<DraftUtensil> {
			override fun newArray(size: Int) = arrayOfNulls<DraftUtensil?>(size)

			// Kotlin evaluates named arguments left to right as written, and here that matches the
			// write order; reordering these arguments would make the reader consume the wrong
			// values.
			override fun createFromParcel(parcel: Parcel) = DraftUtensil(name = PluralizableName.CREATOR.createFromParcel(parcel), draftId = parcel.readString()!!,
					utensilId = parcel.readString(), amount = if(parcel.readInt() == 0) null else parcel.readInt(),
					size = if(parcel.readInt() == 0) null else UtensilSize.CREATOR.createFromParcel(parcel),
					additionalInformation = if(parcel.readInt() == 0) null else IdentifiableName.CREATOR.createFromParcel(parcel),
					characteristic = if(parcel.readInt() == 0) null else IdentifiableName.CREATOR.createFromParcel(parcel))
		}
	}
}
