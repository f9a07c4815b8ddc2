/*
 * Turns a live stream of comment list resources into one preview state per emission: the comments
 * wrapped for display, a loading flag, an optional error string resource, and a flag for when the
 * loaded list is empty although the item's own count says comments exist.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.feature.common.presentation.comment.CommentViewModel
import com.solrilia.kitchenstories.repository.common.model.comment.Comment
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper

data class DetailCommentPreviewViewModel(
    private val commentResource: LiveData<ListResource<Comment>>,
    private val feedItemCommentsCount: Int
) {
    data class DetailCommentPreviewState(
        val previewComments: List<CommentViewModel> = emptyList(),
        val feedItemHasOnlyImageComments: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: Int? = null
    )

    /**
     * For example, data that is an empty list with feedItemCommentsCount 3 sets the empty-comments
     * flag; null data leaves it false and gives no comments.
     */
    val state: LiveData<DetailCommentPreviewState> = Transformations.map(commentResource) { resource ->
        DetailCommentPreviewState(
            resource.data?.map { CommentViewModel(it) } ?: emptyList(),
            // loaded comments are empty although the feed item reports comments
            (resource.data?.isEmpty() == true && feedItemCommentsCount > 0),
            resource is ListResource.Loading,
            (resource as? ListResource.Error)?.error?.let { UltronErrorHelper.getErrorStringRes(it) }
        )
    }
}
