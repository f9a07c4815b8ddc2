/*
 * Flattens a comment's author and text into fields a view can show directly.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base

import com.solrilia.kitchenstories.repository.common.model.comment.Comment

/**
 * View Model for a comment.
 */

class CommentViewModel(comment: Comment) {
    val userName = comment.author.name
    val userImage = comment.author.userImage
    /**
     * Empty or identical translations count as untranslated, so text then shows the original.
     */
    val isTranslated = comment.translatedComment.isNotEmpty() && comment.translatedComment != comment.originalComment
    val text = comment.run { if (isTranslated) translatedComment else originalComment }
}
