/*
 * A feed module carrying a title and a Poll, which can be read from JSON and passed through an
 * Android Parcel.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.feed.voting.Poll
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleVoting(
        override val title: String = "",
        val poll: Poll
) : FeedModule(title), Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the title and then the poll inline, and Creator reads them back in the same order, so
     * the two must change together. readString()!! expects the title that was written to be
     * non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        poll.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<FeedModuleVoting> {
        override fun createFromParcel(parcel: Parcel) = FeedModuleVoting(parcel.readString()!!, Poll.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<FeedModuleVoting?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
