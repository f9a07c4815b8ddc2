/*
 * Holds optional toolbar updates for liking, saving and sharing, each defaulting to null.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe

import androidx.lifecycle.LiveData

import com.solrilia.kitchenstories.common.model.Optional

data class UpdateToolbarState(
    val updateCanLike: Optional<LiveData<Boolean>>? = null,
    val updateCanSave: Boolean? = null,
    val updateCanShare: Boolean? = null
)
