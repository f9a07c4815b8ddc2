package com.solrilia.kitchenstories.feature.ugc.ui.common.picker

/**
 * Definition of outer communication of dialog
 * which each container activity or fragment
 * must implement so it can act once he received
 * data from UgcPickerDialog
 */
interface UgcPickerListener {

    /**
     * This will happen on user click
     * only on submit which is an expected behaviour
     */
    fun onValuesPicked(type: UgcPickerType, firstValue: Int, secondValue: Int)
}
