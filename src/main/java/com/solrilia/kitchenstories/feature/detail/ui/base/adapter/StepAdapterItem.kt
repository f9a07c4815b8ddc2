/*
 * Adapter item for one recipe step, of type RECIPE_STEP, holding its index and the total step
 * count.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step

data class StepAdapterItem(val stepIdx: Int, val totalStepCount: Int, val step: Step) : AdapterItem(DetailItemType.RECIPE_STEP)
