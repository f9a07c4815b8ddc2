@file:JvmName("PresenterInjectionDelegateKt")

package com.solrilia.kitchenstories.feature.common.presentation

import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable
import kotlin.reflect.KProperty

/**
 * The short form of [PresenterInjectionDelegate] for a screen that is its own view:
 * `val presenter by PresenterInjectionDelegate(MyPresenter::class.java) { setData(...) }`.
 * The delegate is made for the screen when the property is initialised, as the long form is.
 */
fun <P : BasePresenter<*>> PresenterInjectionDelegate(
    presenterClass: Class<P>,
    onPresenterCreated: (P.() -> Unit)? = null
) = PresenterInjectionDelegateProvider(presenterClass, onPresenterCreated)

class PresenterInjectionDelegateProvider<P : BasePresenter<*>>(
    private val presenterClass: Class<P>,
    private val onPresenterCreated: (P.() -> Unit)?
) {
    operator fun provideDelegate(thisRef: ViewModelInjectable, property: KProperty<*>): PresenterInjectionDelegate<P> =
        PresenterInjectionDelegate(thisRef, { thisRef as BaseViewMethods }, presenterClass, onPresenterCreated?.let { created -> { presenter: P -> presenter.created() } })
}
