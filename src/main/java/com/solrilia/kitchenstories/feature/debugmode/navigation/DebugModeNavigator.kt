/*
 * Opens debug tools: the debug mode screen through the shared framed-activity helper, and a
 * preview feed picker dialog on the activity's support fragment manager, skipped when no activity
 * exists.
 */
package com.solrilia.kitchenstories.feature.debugmode.navigation

import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.debugmode.ui.PreviewFeedPickerDialog

interface DebugModeNavigator : NavigatorMethods {
    fun showDebugMode() = startFramedActivityIfNeeded(FragmentTag.FRAGMENT_DEBUG_MODE_TAG)
    fun showPreviewFeedPicker() {
        getActivity()?.let {
            val dialog = PreviewFeedPickerDialog()
            // The dialog's own TAG is its fragment tag, so it can be found again under that name.
            dialog.show(it.supportFragmentManager, dialog.TAG)
        }
    }
}
