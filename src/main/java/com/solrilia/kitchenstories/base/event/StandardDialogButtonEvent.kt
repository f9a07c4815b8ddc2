package com.solrilia.kitchenstories.base.event

import com.solrilia.kitchenstories.ui.dialog.StandardDialog

/**
 * Represents the click event from a standard dialog button (ok/negative).
 * Can be used by a dialog activity to notify the target activity about button clicks.
 */
class StandardDialogButtonEvent(val dialogType: StandardDialog.StandardDialogType, val positive: Boolean)
