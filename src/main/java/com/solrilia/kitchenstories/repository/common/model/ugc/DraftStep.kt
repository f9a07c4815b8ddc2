/*
 * Holds one step of a recipe draft and flattens it into an Android Parcel and back. writeToParcel
 * and createFromParcel must use exactly the same field order: description, draftId, an optional
 * image, an optional video, the selected ingredient ids, then a counted utensil list. Each
 * nullable object is preceded by a 0/1 presence flag, and each utensil is handed to DraftUtensil's
 * own parcel code.
 */
package com.solrilia.kitchenstories.repository.common.model.ugc

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video

data class DraftStep(val description: String, val draftId: String = "", val image: Image? = null, val video: Video? = null, val selectedIngredientIds: List<String> = emptyList(),
		val utensils: List<DraftUtensil> = emptyList()) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(description)
		out.writeString(draftId)
		// 0 marks a missing image; 1 is followed by the image's own data, and the reader checks
		// this flag before calling Image.CREATOR.
		if(image == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			image.writeToParcel(out, flags)
		}
		if(video == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			video.writeToParcel(out, flags)
		}
		out.writeStringList(selectedIngredientIds)
		// The count goes first so the reader knows how many utensil blocks follow, e.g. 2 and then
		// two DraftUtensil blocks.
		out.writeInt(utensils.size)
		utensils.forEach {
			it.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DraftStep> = object : Parcelable.Creator<DraftStep> {
			override fun newArray(size: Int) = arrayOfNulls<DraftStep?>(size)

			override fun createFromParcel(parcel: Parcel): DraftStep {
				// The !! relies on the writer having stored non-null strings, which holds because
				// both properties are non-nullable.
				val description = parcel.readString()!!
				val draftId = parcel.readString()!!
				val image = if(parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
				val video = if(parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel)
				val selectedIngredientIds = parcel.createStringArrayList()!!
				val utensilsSize = parcel.readInt()
				// mapTo appends utensilsSize entries in the order they were written; a count of 0
				// leaves the list empty.
				val utensils = ArrayList<DraftUtensil>(utensilsSize)
				(0 until utensilsSize).mapTo(utensils) {
					DraftUtensil.CREATOR.createFromParcel(parcel)
				}
				return DraftStep(description, draftId, image, video, selectedIngredientIds, utensils)
			}
		}
	}
}
