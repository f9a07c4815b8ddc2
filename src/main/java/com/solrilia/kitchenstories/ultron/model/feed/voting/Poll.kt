/*
 * Backend poll model that Moshi maps from JSON and that Android can pass through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: id, contentId,
 * question, an option count followed by each option, then totalVotes.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * Poll backend model
 *
 * @property contentId - an identifier connecting the poll to the content
 * @property question - the poll question
 * @property options - options that are used for voting
 * @property totalVotes - total amount of votes
 *
 */
@JsonClass(generateAdapter = true)
public data class Poll(
        val id: String,
        @Json(name = "content_id") val contentId: String,
        val question: String,
        val options: List<PollOption>,
        @Json(name = "total_votes") val totalVotes: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(contentId)
        dest.writeString(question)
        // The count goes first so the reader knows how many PollOption records follow. For
        // example, two options write 2 and then two option records.
        dest.writeInt(options.size)
        options.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(totalVotes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Poll> {
            // Each !! throws if the parcel holds a null string at that position, so all three
            // strings must be present.
            override fun createFromParcel(source: Parcel): Poll = Poll(
                    id = source.readString()!!,
                    contentId = source.readString()!!,
                    question = source.readString()!!,
                    options = ArrayList<PollOption>().apply {
                        val size = source.readInt()
                        // List(size) is used only for its side effect. It calls createFromParcel
                        // size times, so the options are added in the order they were written.
                        List(size) { add(PollOption.CREATOR.createFromParcel(source)) }
                    },
                    totalVotes = source.readInt()
            )

            // Returns an empty array of the requested length, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<Poll?> = arrayOfNulls(size)
        }
    }
}
