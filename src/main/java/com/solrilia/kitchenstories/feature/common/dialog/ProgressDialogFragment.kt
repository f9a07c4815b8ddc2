/*
 * Shows a square progress dialog with a transparent window background that the user cannot cancel.
 * Its width and height both come from one dimension, so it must be dismissed from code.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment

class ProgressDialogFragment : BaseDialogFragment(R.layout.l) {

    override fun onStart() {
        super.onStart()
        resources.getDimensionPixelSize(R.dimen.x).apply {
            // The same pixel size is passed for width and height.
            setUpDialogWindow(this, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    companion object
}
