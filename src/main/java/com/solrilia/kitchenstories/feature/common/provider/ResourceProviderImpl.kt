package com.solrilia.kitchenstories.feature.common.provider

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper

/**
 * The older resource provider's form (its ResourceProvider interface is the current class of that
 * name now): strings with text arguments and drawables, vector ones through ViewHelper.
 */
class ResourceProviderImpl(context: Context) {
    private val context = context

    /**
     * formats are used as format arguments for the resource string, so a placeholder without a
     * matching argument throws.
     */
    fun getString(resourceId: Int, vararg formats: String): String {
        return context.getString(resourceId, *formats)
    }

    /**
     * Vector drawables go through ViewHelper and others through ContextCompat; either path may
     * return null.
     */
    fun getDrawable(resourceId: Int, isVectorDrawable: Boolean): Drawable? {
        return when (isVectorDrawable) {
            true -> {
                ViewHelper.getVectorDrawable(context, resourceId)
            }
            false -> {
                ContextCompat.getDrawable(context, resourceId)
            }
        }
    }
}
