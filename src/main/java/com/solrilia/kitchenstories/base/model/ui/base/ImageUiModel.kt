/*
 * Describes an image either as a remote Image with a URL or as a local file named by subPath and
 * fileName, and is parcelable through PaperParcel's generated CREATOR.
 */
package com.solrilia.kitchenstories.base.model.ui.base

import android.os.Parcelable

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.ultron.model.base.Image

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ImageUiModel(val image: Image?, val subPath: String?, val fileName: String?) : PaperParcelable {
    constructor(image: Image) : this(image, null, null)
    constructor(subPath: String, fileName: String) : this(null, subPath, fileName)

    /**
     * Valid if the remote image has a non-empty url, or if both subPath and fileName are
     * non-empty.
     */
    val isValid: Boolean get() = (image != null && !FieldHelper.isEmpty(image.url)) || (!FieldHelper.isEmpty(subPath) && !FieldHelper.isEmpty(fileName))
    /**
     * Local means valid with no Image, so subPath and fileName are both set.
     */
    val isLocalImage: Boolean get() = isValid && image == null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUiModel> = PaperParcelImageUiModel.CREATOR
    }

}
