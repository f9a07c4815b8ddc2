/*
 * Shows a feed poll module in a RecyclerView row. The row's title, question and options come from
 * the presenter module at the bound position. The presenter's poll result model then decides
 * whether the poll view or the results container is visible. Choosing an option reports the stored
 * position to the presenter and re-applies the fresh result with height resizing. All views are
 * reached through a lazily created binding on itemView.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModuleVotingBinding
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleVoting

/**
 * Displays a Voting module into the adapter.
 */
class VotingHolder(group: ViewGroup, private val presenter: PresenterMethods) : RecyclerView.ViewHolder(group.inflate(R.layout.list_item_feed_module_voting)) {

    private val binding by lazy {
        ListItemFeedModuleVotingBinding.bind(itemView)
    }

    /**
     * Set by bind and read by the option callback registered in init, so a vote before any bind
     * reports position 0.
     */
    private var position = 0

    private fun showResultsView(resizeHeight: Boolean) {
        // The poll view's height is read before it is hidden, so the results content can take that
        // same height when resizeHeight is true.
        val votingHeight = binding.pollView.height
        ViewHelper.hide(binding.pollView)
        ViewHelper.show(binding.resultsContainer)
        if (resizeHeight) {
            binding.resultsContent.layoutParams.height = votingHeight
        }
    }

    init {
        binding.pollView.setOnPollOptionChosen { index ->
            presenter.onPollOptionChosen(index, position)
            // After the vote the result is fetched again and applied with resizeHeight true, so
            // the results keep the poll's height.
            applyModel(presenter.getPollResult(), true)
        }

        binding.pollButton.setOnClickListener { presenter.onPollButtonClicked() }
    }

    fun bind(position: Int) {
        this.position = position
        // Only the first row gets the top spacer.
        binding.topSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
        val feedModuleVoting = presenter.getFeedModule(this.position)
        val model = presenter.getPollResult()
        // Any module that is not a FeedModuleVoting hides the whole row instead of binding it.
        if (feedModuleVoting is FeedModuleVoting) {
            ViewHelper.show(itemView)
            binding.title.setText(feedModuleVoting.title)
            binding.question.text = feedModuleVoting.poll.question

            // Fill in the options only if not already voted
            if (!model.hasVoted) {
                // Two options that both have an image are shown with their images
                if (feedModuleVoting.poll.options.size == 2 &&
                        feedModuleVoting.poll.options.all { it.image != null }) {
                    binding.pollView.showImageOptions(feedModuleVoting.poll.options)
                } else {
                    binding.pollView.showOptions(feedModuleVoting.poll.options)
                }
            }
            applyModel(model)
        } else {
            ViewHelper.hide(itemView)
        }
    }

    private fun applyModel(model: PollResultUiModel, resizeHeight: Boolean = false) {
        // hasVoted wins over hasResult; when neither is set, only the results are hidden and the
        // poll view keeps its current state.
        when {
            model.hasVoted -> showResultsView(resizeHeight)
            model.hasResult -> {
                binding.pollView.showResult(model, resizeHeight)
                ViewHelper.show(binding.pollView)
                ViewHelper.hide(binding.resultsContainer)
            }
            else -> ViewHelper.hide(binding.resultsContainer)
        }
    }
}
