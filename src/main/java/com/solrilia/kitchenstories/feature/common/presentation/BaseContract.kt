/*
 * Declares the base presenter and view contracts that feature screens build on.
 */
package com.solrilia.kitchenstories.feature.common.presentation

interface BaseContract {
    interface BasePresenterMethods {
        fun <V : BaseViewMethods> register(view: V)
        fun unregister()
        fun showDebugMode()
    }

    interface BaseViewMethods
}
