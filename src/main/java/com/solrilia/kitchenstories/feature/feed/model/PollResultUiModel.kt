/*
 * Holds a poll's result state for the UI and can be passed as a Parcelable. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package com.solrilia.kitchenstories.feature.feed.model

import android.os.Parcel
import android.os.Parcelable

data class PollResultUiModel(
    val isVisible: Boolean,
    val showUserLoggedOut: Boolean,
    val resultPercentages: List<Float> = listOf(),
    val selectedOption: Int = -1,
    val winningOption: Int = -1
) : Parcelable {
    /**
     * Booleans are read back as nonzero ints. The list is rebuilt from a stored size followed by
     * that many floats, so a size of 3 reads three floats.
     */
    constructor(parcel: Parcel) : this(
        isVisible = parcel.readInt() != 0,
        showUserLoggedOut = parcel.readInt() != 0,
        resultPercentages = MutableList(parcel.readInt()) { parcel.readFloat() },
        selectedOption = parcel.readInt(),
        winningOption = parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (isVisible) 1 else 0)
        writeInt(if (showUserLoggedOut) 1 else 0)
        writeInt(resultPercentages.size)
        resultPercentages.forEach { writeFloat(it) }
        writeInt(selectedOption)
        writeInt(winningOption)
    }

    /**
     * Named CREATOR so the companion supplies the static CREATOR field that Android's Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<PollResultUiModel> {
        override fun createFromParcel(parcel: Parcel) = PollResultUiModel(parcel)
        override fun newArray(size: Int): Array<PollResultUiModel?> = arrayOfNulls(size)
    }
}
