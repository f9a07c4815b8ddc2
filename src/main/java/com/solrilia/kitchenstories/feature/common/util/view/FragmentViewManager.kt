package com.solrilia.kitchenstories.feature.common.util.view

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Finds a fragment's views by id once per view and keeps them until [invalidateViews], which the
 * fragment calls when its view is destroyed.
 */
class FragmentViewManager {
    private val views = HashMap<Int, View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, _ -> views.getOrPut(id) { fragment.requireView().findViewById<T>(id)!! } as T }

    fun invalidateViews() {
        views.clear()
    }
}
