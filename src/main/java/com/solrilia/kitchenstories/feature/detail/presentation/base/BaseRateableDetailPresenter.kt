/*
 * Declares the one rating call that rateable detail presenters must implement.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base

interface BaseRateableDetailPresenter {
    fun rateRecipe()
}
