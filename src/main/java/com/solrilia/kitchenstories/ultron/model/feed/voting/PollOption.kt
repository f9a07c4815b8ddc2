/*
 * Poll answer model with an optional image, mapped by Moshi and parcelled by hand. The parcel
 * layout is id, text, votes, then an int flag, followed by the image only when the flag is 1.
 * createFromParcel reads the fields back in exactly that order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonClass

/**
 * Option for a poll
 *
 * @property text - text describing the option
 * @property votes - amount of votes this option has
 * @property image - optional image for the option
 */
@JsonClass(generateAdapter = true)
public data class PollOption(
        val id: String,
        val text: String,
        val votes: Int,
        val image: Image? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeInt(votes)

        // With an image, the parcel gets 1 followed by the image's own fields. Without one it gets
        // just 0, so the reader never tries to read an image that is absent.
        image?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PollOption> {
            // The !! on each string throws if the parcel holds null there, so id and text must
            // always be written.
            override fun createFromParcel(source: Parcel) = PollOption(
                    id = source.readString()!!,
                    text = source.readString()!!,
                    votes = source.readInt(),
                    image = source.readInt().run {
                        // Any nonzero flag counts as an image being present.
                        if (this != 0) Image.CREATOR.createFromParcel(source)
                        else null
                    })

            override fun newArray(size: Int): Array<PollOption?> = arrayOfNulls(size)
        }
    }
}
