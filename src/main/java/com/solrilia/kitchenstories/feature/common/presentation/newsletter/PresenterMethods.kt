/*
 * Marker interface adding nothing to BasePresenterMethods; SecondNewsletterOptInPresenter
 * implements it.
 */
package com.solrilia.kitchenstories.feature.common.presentation.newsletter

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface PresenterMethods : BasePresenterMethods
