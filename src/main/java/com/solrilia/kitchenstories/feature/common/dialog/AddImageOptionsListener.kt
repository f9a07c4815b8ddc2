/*
 * The hosting activity or fragment implements this to receive the option picked.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import com.solrilia.kitchenstories.feature.common.AddImageOption

interface AddImageOptionsListener {
    fun onAddImageOptionChosen(chosenOption: AddImageOption)
}
