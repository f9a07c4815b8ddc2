/*
 * Shows a button that toggles a separate content view owned by the caller, keeping an expand
 * indicator in step with it. The view keeps no expanded state of its own, so callers track it and
 * pass it to setAdvancedContentVisible on each change.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt
import com.solrilia.kitchenstories.feature.ugc.databinding.ViewAdvancedButtonBinding

class AdvancedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewAdvancedButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Without animation, hiding uses GONE, so the content gives up its layout space; with
     * animation, both fading in and fading out take 300 ms.
     */
    fun setAdvancedContentVisible(visible: Boolean, advancedContentView: View, animate: Boolean) {
        binding.expandButton.setExpanded(visible, animate)
        if (animate) {
            if (visible) {
                ViewHelper.fadeIn(300, advancedContentView)
            } else {
                ViewExtensionsKt.fadeOutAndHide(advancedContentView, 300, null)
            }
        } else {
            advancedContentView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The listener goes to the inner advancedButton, not to this frame, so only taps on that child
     * reach it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.advancedButton.setOnClickListener(listener)
    }
}
