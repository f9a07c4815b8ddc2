/*
 * Holds four animation resource ids for a fragment's enter, exit, reenter and return, each
 * defaulting to the same shared animation.
 */
package com.solrilia.kitchenstories.feature.common.util.view

import com.solrilia.kitchenstories.feature.common.R

data class FragmentTransition(
    val enterTransition: Int = R.anim.fragment_default_transition,
    val exitTransition: Int = R.anim.fragment_default_transition,
    val reenterTransition: Int = R.anim.fragment_default_transition,
    val returnTransition: Int = R.anim.fragment_default_transition
)
