package com.solrilia.kitchenstories.feature.common.util.view

import com.solrilia.kitchenstories.feature.common.R

/**
 * Every transition defaults to the same animation resource, so any omitted argument uses it.
 */
data class FragmentTransition(
    val enterTransition: Int = R.anim.fragment_default_transition,
    val exitTransition: Int = R.anim.fragment_default_transition,
    val reenterTransition: Int = R.anim.fragment_default_transition,
    val returnTransition: Int = R.anim.fragment_default_transition
)

/**
 * Going deeper: the new screen comes in from the right (as BaseDetailActivity opens a detail);
 * going back mirrors it.
 */
fun forwardTransition() = FragmentTransition(R.anim.appear_from_right, R.anim.disappear_to_left, R.anim.appear_from_left, R.anim.disappear_to_right)

fun backwardTransition() = FragmentTransition(R.anim.appear_from_left, R.anim.disappear_to_right, R.anim.appear_from_right, R.anim.disappear_to_left)
