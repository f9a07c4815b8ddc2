@file:JvmName("FragmentViewBindingPropertyKotlin")

package com.solrilia.kitchenstories.feature.common.util.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The view binding of a fragment's view: made from the view on first access, and dropped (after
 * [onDestroy] runs) when the view is destroyed, so the next view gets a binding of its own.
 */
class FragmentViewBindingProperty<T>(
    fragment: Fragment,
    private val createViewBinding: (View) -> T,
    private val onDestroy: (() -> Unit)?
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    onDestroy?.invoke()
                    binding = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: createViewBinding(thisRef.requireView()).also { binding = it }
}

fun <T> Fragment.viewBindingProperty(viewBinder: (View) -> T, onDestroy: (() -> Unit)? = null) =
    FragmentViewBindingPropertyKt.viewBindingProperty(this, viewBinder, onDestroy)
