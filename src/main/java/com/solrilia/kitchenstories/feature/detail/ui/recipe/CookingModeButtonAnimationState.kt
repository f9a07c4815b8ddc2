/*
 * Enumerates the three animation states of the cooking mode button.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe

enum class CookingModeButtonAnimationState { NONE, SHOW, HIDE }
