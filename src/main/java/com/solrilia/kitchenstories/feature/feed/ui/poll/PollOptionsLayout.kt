/*
 * Hosts a poll's answer cards in one of two modes: a container filled with one inflated text-only
 * card per option, or two fixed image cards. Each show call picks the mode, records the active
 * cards in pollOptionViews and binds options to them by index. showResult then walks the result
 * percentages over those same cards. Clicks report the zero-based option index through
 * onPollOptionChosen, and a show call has to come before showResult.
 */
package com.solrilia.kitchenstories.feature.feed.ui.poll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ViewPollOptionsBinding
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption

class PollOptionsLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = ViewPollOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by whichever show call ran last; its order matches the option indexes used for binding,
     * clicks and results.
     */
    private lateinit var pollOptionViews: List<PollOptionView>


    /**
     * lateinit, so a tap before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onPollOptionChosen: (Int) -> Unit

    init {
        binding.firstOption.setOnClickListener(::onTextOnlyOptionClicked)
        binding.secondOption.setOnClickListener(::onImageOptionClicked)
    }

    private fun onTextOnlyOptionClicked(@Suppress("UNUSED_PARAMETER") view: View) = onPollOptionChosen(0)

    private fun onImageOptionClicked(@Suppress("UNUSED_PARAMETER") view: View) = onPollOptionChosen(1)

    private fun bindOptions(options: List<PollOption>) {
        // Options beyond the available cards are skipped, and cards beyond the options keep their
        // previous content.
        options.forEachIndexed { index, pollOption -> pollOptionViews.getOrNull(index)?.bindOption(pollOption) }
    }

    fun showPollOptionsTextOnly(pollOptions: List<PollOption>) {
        ViewHelper.hide(binding.secondContainer)
        ViewHelper.show(binding.optionsTextOnly)

        // With the same count, the existing text-only views are reused, their click listeners are
        // reattached and they are only rebound.
        if (::pollOptionViews.isInitialized && pollOptions.size == pollOptionViews.size &&
                pollOptionViews.all { (it as? View)?.parent === binding.optionsTextOnly }) {
            // no need to do inflate again
            pollOptionViews.forEachIndexed { index, view -> (view as View).setOnClickListener { onPollOptionChosen(index) } }
        } else {
            // Reached on first use, on a different option count, or when the list holds the two
            // fixed image cards, whose parent is not the text-only container; even a two-option
            // text poll shown after image mode is inflated afresh.
            binding.optionsTextOnly.removeAllViews()
            for (i in pollOptions) {
                binding.optionsTextOnly.inflateLayout(R.layout.poll_option_text_only, attachToRoot = true)
            }
            // Each inflated child must implement PollOptionView or the cast throws; listener
            // indexes follow the child order, which is the option order.
            pollOptionViews = binding.optionsTextOnly.children
                    .mapIndexed { index, view -> (view.apply { setOnClickListener { onPollOptionChosen(index) } }) as PollOptionView }
                    .toList()
        }
        bindOptions(pollOptions)
    }

    fun showPollOptionsWithImage(pollOptions: List<PollOption>) {
        ViewHelper.show(binding.secondContainer)
        ViewHelper.hide(binding.optionsTextOnly)

        pollOptionViews = listOf(binding.firstOption, binding.secondOption)
        // Re-attached because showResult calls reset on each card, and reset clears these
        // listeners.
        binding.firstOption.setOnClickListener(::onTextOnlyOptionClicked)
        binding.secondOption.setOnClickListener(::onImageOptionClicked)
        bindOptions(pollOptions)
    }

    fun showResult(uiModel: PollResultUiModel, animate: Boolean) {
        uiModel.resultPercentages.forEachIndexed { index, percent ->

            pollOptionViews.getOrNull(index)?.let {

                // Disables taps on each card that receives a result; percentages beyond the card
                // count are ignored.
                it.reset()
                it.setSelectedOption(index == uiModel.selectedOption)
                it.setWinningOption(index == uiModel.winningOption)
                it.animateProgress(percent, animate)
            }
        }
    }
}
