/*
 * Adapts a Kotlin function to View.OnClickListener and passes the clicked view straight through to
 * it.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.view.View

internal class TimerPickerDialogKtSamOnClickListener(private val function: (view: View?) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        function(view)
    }
}
