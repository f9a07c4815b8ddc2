/*
 * Parcelable page of videos plus paging links; both properties have defaults, so either JSON key
 * may be absent.
 */
package com.solrilia.kitchenstories.ultron.model.video

import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoPage(
  val links: PageLinks = PageLinks(),
  val data: List<Video> = emptyList()
) : Parcelable
