/*
 * Describes a feed entry that can be parceled, pairing its identity, title and cover image with
 * engagement counts and the partner tags and comments attached to it.
 */
package com.solrilia.kitchenstories.ultron.model.base

import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.comment.Comment
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage

interface BaseFeedItem : Parcelable {
    val id: String
    val contentId: String?
    val title: String
    val image: Image
    val commentsCount: Int
    val commentImagesCount: Int
    val likeCount: Int
    val partners: List<PartnerTag>
    val comments: List<Comment>
    val commentImages: List<CommentImage>
}
