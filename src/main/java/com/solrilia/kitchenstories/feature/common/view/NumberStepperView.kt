/*
 * Provides a row of minus and plus buttons that keeps no value of its own, leaving callers to
 * react to each tap.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.solrilia.kitchenstories.feature.common.databinding.ViewNumberStepperBinding

class NumberStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewNumberStepperBinding = ViewNumberStepperBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Calling this again replaces both earlier listeners, since each button holds one click
     * listener.
     */
    fun setStepperListeners(onMinusClick: () -> Unit, onPlusClick: () -> Unit) {
        binding.btnMinus.setOnClickListener { onMinusClick() }
        binding.btnPlus.setOnClickListener { onPlusClick() }
    }
}
