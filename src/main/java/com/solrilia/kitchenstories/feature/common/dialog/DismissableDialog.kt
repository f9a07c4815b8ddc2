package com.solrilia.kitchenstories.feature.common.dialog

/**
 * BaseDialogFragment returns true here only after its dialog was dismissed.
 */
interface DismissableDialog {

    /**
     * Returns true when this dialog is dismissable, false otherwise.
     */
    fun isDismissable(): Boolean

}
