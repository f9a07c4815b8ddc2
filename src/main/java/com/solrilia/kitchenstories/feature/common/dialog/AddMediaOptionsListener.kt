/*
 * Callback that the host of AddMediaOptionsDialog implements to receive the chosen AddMediaOption.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import com.solrilia.kitchenstories.feature.common.AddMediaOption

interface AddMediaOptionsListener {
    fun onOptionSelected(option: AddMediaOption)
}
