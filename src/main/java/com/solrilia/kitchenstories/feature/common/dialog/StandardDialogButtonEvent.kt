/*
 * Event recording which standard dialog was answered and whether it was answered positively.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import com.solrilia.kitchenstories.ui.dialog.StandardDialog

class StandardDialogButtonEvent(val dialogType: StandardDialog.StandardDialogType, val positive: Boolean)
