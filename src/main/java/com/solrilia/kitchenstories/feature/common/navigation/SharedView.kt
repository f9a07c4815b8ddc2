package com.solrilia.kitchenstories.feature.common.navigation

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.util.Pair

/**
 * Use this class to pass in data needed for transition.
 *
 * [viewTransitionNameId] the string id used for transition name. Needs to be same between two view elements to transition
 * [viewId] (Optional): id used for the transition view search.
 * [withTag] (Optional): tag used for the transition view search when no [viewId] is given.
 * */

class SharedView(
    @StringRes private val viewTransitionNameId: Int,
    @IdRes private val viewId: Int? = null,
    private val withTag: Any? = null
) {
    private fun findView(activity: Activity): View? {
        // viewId takes precedence. withTag is used only when viewId is null.
        return if (viewId != null) {
            activity.findViewById(viewId)
        } else {
            activity.window.decorView.findViewWithTag(withTag)
        }
    }

    private fun getTransitionName(activity: Activity) = activity.getString(viewTransitionNameId)

    /**
     * Returns null when no matching view is found, so no transition pair is produced for it. The
     * name comes from the string resource, and it must equal the name on the other screen's view.
     */
    internal fun toTransitionPair(activity: Activity): Pair<View, String>? {
        val view = findView(activity) ?: return null
        return Pair<View, String>(view, getTransitionName(activity))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedView) return false

        if (viewTransitionNameId != other.viewTransitionNameId) return false
        if (viewId != other.viewId) return false
        if (withTag != other.withTag) return false

        return true
    }

    /**
     * Example: nameId 5 with no viewId and no tag gives 31*(31*5+0)+0 = 4805.
     */
    override fun hashCode(): Int {
        var result = viewTransitionNameId
        result = 31 * result + (viewId ?: 0)
        result = 31 * result + (withTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SharedView(viewTransitionNameId=$viewTransitionNameId, viewId=$viewId, withTag=$withTag)"
    }
}
