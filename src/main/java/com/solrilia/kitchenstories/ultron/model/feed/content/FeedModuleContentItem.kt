/*
 * Sealed Parcelable parent of feed-module entries, each holding a title and subtitle and supplying
 * a cell image.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image

sealed class FeedModuleContentItem(open val title: String, open val subtitle: String) : Parcelable {
    abstract fun getCellImage(): Image
}
