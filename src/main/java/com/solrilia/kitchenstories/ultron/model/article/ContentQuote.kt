/*
 * Holds an article quote and its author, and can be passed through an Android Parcel by writing
 * and reading the two strings in the same order.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * A quote with its author, used as article content.
 */
data class ContentQuote(
        val text: String,
        val author: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Text is written before author; createFromParcel must read them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(text)
        writeString(author)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentQuote> = object : Parcelable.Creator<ContentQuote> {
            override fun createFromParcel(source: Parcel): ContentQuote = source.run {
                // The !! throws if the parcel yields a null string, since both properties are
                // non-null.
                ContentQuote(readString()!!, readString()!!)
            }

            override fun newArray(size: Int): Array<ContentQuote?> = arrayOfNulls(size)
        }
    }
}
