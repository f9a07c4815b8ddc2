/*
 * Base fragment that takes a layout resource and gets its dependencies through Dagger Android
 * injection in onAttach.
 */
package com.solrilia.kitchenstories.feature.common.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import dagger.android.support.AndroidSupportInjection

abstract class BaseInjectableFragment(layoutRes: Int) : Fragment(layoutRes), BaseViewMethods, ViewModelInjectable {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Null by default; subclasses override it to supply a transition.
     */
    open val fragmentTransition: FragmentTransition? = null

    /**
     * AndroidSupportInjection.inject(this) must run before super.onAttach, not after it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
