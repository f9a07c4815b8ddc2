package com.solrilia.kitchenstories.feature.common.provider

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper

class ResourceProviderImpl(context: Context) : ResourceProvider {
    private val context = context

    /**
     * formats are used as format arguments for the resource string, so a placeholder without a
     * matching argument throws.
     */
    override fun getString(resourceId: Int, vararg formats: String): String {
        return context.getString(resourceId, *formats)
    }

    /**
     * Vector drawables go through ViewHelper and others through ContextCompat; either path may
     * return null.
     */
    override fun getDrawable(resourceId: Int, isVectorDrawable: Boolean): Drawable? {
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
