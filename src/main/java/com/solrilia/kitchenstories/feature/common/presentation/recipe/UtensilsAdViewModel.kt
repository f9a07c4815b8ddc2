/*
 * Turns the native ad resource stream into ad state for the utensils ad holders, keeping the test
 * group alongside.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.ultron.model.base.TestGroup

data class UtensilsAdViewModel(
    private val adState: LiveData<Resource<NativeAdContainer>>,
    val testGroup: TestGroup
) {
    /**
     * Loading is true only for Resource.Loading, and ads is empty whenever data is null.
     */
    val state: LiveData<UtensilsAdState> = adState.map { UtensilsAdState(it is Resource.Loading, listOfNotNull(it.data)) }
}
