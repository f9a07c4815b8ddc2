/*
 * Marks a screen that supplies a ViewModelProvider.Factory; PresenterInjectionDelegate's short
 * form only accepts such an owner.
 */
package com.solrilia.kitchenstories.feature.common.di

import androidx.lifecycle.ViewModelProvider

interface ViewModelInjectable {
    val viewModelFactory: ViewModelProvider.Factory
}
