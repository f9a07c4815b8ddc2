/*
 * Describes a comment image either as a server CommentImage with an image URL or as a local file
 * named by subPath and fileName; PaperParcel supplies the Parcelable CREATOR.
 */
package com.solrilia.kitchenstories.base.model.ui.comment

import android.os.Parcelable

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CommentImageUiModel(
    val commentImage: CommentImage?, val subPath: String?, val fileName: String?
) : PaperParcelable {

    constructor(commentImage: CommentImage?) : this(commentImage, null, null)
    constructor(subPath: String?, fileName: String?) : this(null, subPath, fileName)

    /**
     * True when the server image has a non-empty imageUrl, or when both local path parts are
     * non-empty.
     */
    val isValid: Boolean
        get() = (commentImage != null && !FieldHelper.isEmpty(commentImage.imageUrl)) || (!FieldHelper.isEmpty(
            subPath
        ) && !FieldHelper.isEmpty(fileName))
    /**
     * Needs no CommentImage and both path parts set, so any CommentImage, even one with an empty
     * imageUrl, makes this false.
     */
    val isUploading: Boolean
        get() = commentImage == null && !FieldHelper.isEmpty(subPath) && !FieldHelper.isEmpty(
            fileName
        )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentImageUiModel> = PaperParcelCommentImageUiModel.CREATOR
    }

}
