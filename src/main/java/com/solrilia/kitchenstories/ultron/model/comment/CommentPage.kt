/*
 * Holds one page of comments with its paging links and optional errors; every property has a
 * default, so an empty JSON object yields a valid, Parcelable page.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true) data class CommentPage(override val links: PageLinks = PageLinks(), override val data: List<Comment> = emptyList(),
                                                          override val errors: List<String>? = null) : Parcelable, Page<Comment>
