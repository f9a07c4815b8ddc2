/*
 * Holds one page of articles together with its paging links, and flattens both into a parcel: the
 * links come first, then the article count, then each article in order.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticlePage(val links: PageLinks = PageLinks(), val data: List<Article> = listOf()) : Parcelable {
    /**
     * Each Article writes itself inline. createFromParcel therefore relies on the count to know
     * where the article records end.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        links.writeToParcel(parcel, 0)
        parcel.writeInt(data.size)
        for (it in data){
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticlePage> {
        override fun createFromParcel(parcel: Parcel): ArticlePage {
            val links = PageLinks.CREATOR.createFromParcel(parcel)

            // The count written by writeToParcel sets how many Article records follow, and it also
            // sizes the list. A count of zero yields an empty page that still keeps its links.
            val count = parcel.readInt()
            val articles = ArrayList<Article>(count)
            for (i in 0 until count) {
                articles.add(Article.createFromParcel(parcel))
            }

            return ArticlePage(links, articles)
        }

        override fun newArray(size: Int): Array<ArticlePage?> {
            return arrayOfNulls(size)
        }
    }
}
