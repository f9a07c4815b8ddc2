/*
 * Shows the feed as a vertical list of module cards, with one card type for each module model
 * class. getItemViewType turns the model at a position into an integer type, and
 * onCreateViewHolder turns that integer into a holder. onBindViewHolder then picks a bind call by
 * holder class and casts the item to the model that holder expects, so these three mappings must
 * stay in step. Every bind reports its position to the presenter, and recycled holders get a reset
 * call before they go back to RecyclerView.
 */
package com.solrilia.kitchenstories.feature.feed.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManagerApi
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.feed.presentation.AdModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.AuthorCarouselModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.AutomatedModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.CategoriesModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.CollectionModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.FeedModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.OutgoingLinkModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.PlayerModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.PollModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.feed.presentation.SurveyBannerModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.TopModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.YoutubeModuleUiModel
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.AdModuleHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.AuthorCarouselModuleHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.AutomatedHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.CategoriesModuleHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.CollectionHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.OutgoingLinkModuleHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.PlayerHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.SurveyBannerModuleHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.TopModuleHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.VotingHolder
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.YoutubeModuleHolder

/**
 * ListAdapter diffs submitted lists with FeedModulesDiffCallback.INSTANCE. The A/B testing manager
 * is only handed on to holders.
 */
class FeedAdapter(
    private val presenter: PresenterMethods,
    private val abTestingManager: ABTestingManagerApi
) : ListAdapter<FeedModuleUiModel, RecyclerView.ViewHolder>(FeedModulesDiffCallback.INSTANCE) {

    /**
     * One pool serves the whole adapter and is passed to the collection, automated, categories and
     * author carousel holders, so any view one of them puts in it can be reused by the others.
     * RecycledViewPool keeps views apart only by view type.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    // view types match the values returned by getItemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> CollectionHolder(
                presenter,
                parent,
                viewPool,
                abTestingManager
            )
            1 -> AutomatedHolder(
                presenter,
                parent,
                viewPool,
                abTestingManager
            )
            // Holders that take no pool and no A/B manager are built from the parent and presenter
            // alone, or from the parent only for ads.
            2 -> PlayerHolder(parent, presenter)
            3 -> VotingHolder(parent, presenter)
            4 -> TopModuleHolder(presenter, parent)
            5 -> AdModuleHolder(parent)
            6 -> CategoriesModuleHolder(
                presenter,
                parent,
                viewPool,
                abTestingManager
            )
            7 -> AuthorCarouselModuleHolder(
                parent,
                presenter,
                viewPool,
                abTestingManager
            )
            8 -> OutgoingLinkModuleHolder(
                parent,
                presenter
            )
            9 -> YoutubeModuleHolder(
                parent,
                presenter
            )
            10 -> SurveyBannerModuleHolder(
                parent,
                presenter
            )
            else -> throw IllegalArgumentException("Invalid view type for FeedAdapter")
        }

    /**
     * RecyclerView calls this when a holder goes back to its pool.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // PlayerHolder is left out of the reset. Every other holder that extends
        // BaseRecyclableViewHolder gets the no-argument bindItem, and holders outside that base
        // class pass through untouched.
        if (holder !is PlayerHolder) {
            (holder as? BaseRecyclableViewHolder)?.bindItem()
        }
        // The base call runs after the reset, which keeps ListAdapter's default recycling.
        super.onViewRecycled(holder)
    }

    /**
     * A module model without a view type here is rejected with an IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        // Branches are tested top to bottom, so a model that matches more than one is-check takes
        // the first type. For example, a PollModuleUiModel yields 3, which onCreateViewHolder
        // turns into a VotingHolder.
        return when (val model = getItem(position)) {
            is TopModuleUiModel -> 4
            is CollectionModuleUiModel -> 0
            is AutomatedModuleUiModel -> 1
            is PlayerModuleUiModel -> 2
            is PollModuleUiModel -> 3
            is AdModuleUiModel -> 5
            is CategoriesModuleUiModel -> 6
            is AuthorCarouselModuleUiModel -> 7
            is OutgoingLinkModuleUiModel -> 8
            is YoutubeModuleUiModel -> 9
            is SurveyBannerModuleUiModel -> 10
            else -> throw IllegalArgumentException("No view type for $model")
        }
    }

    /**
     * For a PollModuleUiModel at position 3, the VotingHolder branch calls bindPollModule(model,
     * 3) and then onModuleShown(3). The top and ad holders are bound without a position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch relies on getItemViewType having created this holder for this
        // model class. If the holder and item class ever disagree, the cast throws
        // ClassCastException.
        when (holder) {
            is CollectionHolder -> holder.bind(
                getItem(position) as CollectionModuleUiModel,
                position
            )
            is AutomatedHolder -> holder.bind(
                getItem(position) as AutomatedModuleUiModel,
                position
            )
            is PlayerHolder -> holder.bind(
                getItem(position) as PlayerModuleUiModel,
                position
            )
            is VotingHolder -> holder.bindPollModule(
                getItem(position) as PollModuleUiModel,
                position
            )
            is TopModuleHolder -> holder.bind(
                getItem(position) as TopModuleUiModel
            )
            is CategoriesModuleHolder -> holder.bind(
                getItem(position) as CategoriesModuleUiModel,
                position
            )
            is AdModuleHolder -> holder.bind(
                getItem(position) as AdModuleUiModel
            )
            is AuthorCarouselModuleHolder -> holder.bind(
                getItem(position) as AuthorCarouselModuleUiModel,
                position
            )

            is OutgoingLinkModuleHolder -> holder.bind(
                getItem(position) as OutgoingLinkModuleUiModel,
                position
            )

            is YoutubeModuleHolder -> holder.bind(
                getItem(position) as YoutubeModuleUiModel,
                position
            )
        }
        // This runs on every bind, including rebinds of a position already shown, so the presenter
        // can receive the same position more than once.
        presenter.onModuleShown(position)
    }

}
