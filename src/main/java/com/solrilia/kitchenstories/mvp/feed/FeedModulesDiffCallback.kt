/*
 * Tells DiffUtil how the feed changed between two snapshots, each made of a module list and a set
 * of liked ids. Items match by module type only. Contents match only for collection and automated
 * modules that have non-empty content with the same ids in the same order and the same liked state
 * in both snapshots. If either old snapshot is null, every comparison returns false, and player
 * modules are always reported as changed.
 */
package com.solrilia.kitchenstories.mvp.feed

import android.support.v7.util.DiffUtil

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.ultron.model.feed.FeedModule
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.ultron.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleArticleItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleRecipeItem

/**
 * Diff callback for [FeedAdapter.updateItemsEfficiently]. Compares the feed modules by type and
 * their content items by id and like state against the last rendered snapshot.
 */
class FeedModulesDiffCallback(
    private val newFeedModules: List<FeedModule?>,
    private val newLikeIds: Set<String>,
    private val oldFeedModules: List<FeedModule?>?,
    private val oldLikeIds: Set<String>?,
) : DiffUtil.Callback() {
    /**
     * The old list is null before the first render, so its size comes from FieldHelper instead of
     * size.
     */
    override fun getOldListSize(): Int = FieldHelper.getListSize(oldFeedModules)

    override fun getNewListSize(): Int = newFeedModules.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // no data for diff is available
        if (oldFeedModules == null || oldLikeIds == null) {
            // With no previous snapshot, no old item matches, so DiffUtil treats the whole feed as
            // removed and inserted.
            return false
        }
        // only the types of the items are compared
        return when (oldFeedModules[oldItemPosition]) {
            is FeedModuleAutomated -> newFeedModules[newItemPosition] is FeedModuleAutomated
            is FeedModuleCollection -> newFeedModules[newItemPosition] is FeedModuleCollection
            is FeedModulePlayer -> newFeedModules[newItemPosition] is FeedModulePlayer
            // A padding entry matches only another padding entry; in the branch below, other
            // subtypes must have the same runtime class, and a null new item never matches.
            null -> newFeedModules[newItemPosition] == null
            else -> newFeedModules[newItemPosition]?.javaClass == oldFeedModules[oldItemPosition]?.javaClass
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // no data for diff is available
        if (oldFeedModules == null || oldLikeIds == null) {
            return false
        }
        val oldItemAtPosition = oldFeedModules[oldItemPosition]
        val newItemAtPosition = newFeedModules[newItemPosition]
        // DiffUtil asks this only for pairs that areItemsTheSame accepted; empty or null content
        // on either side counts as changed.
        return when (oldItemAtPosition) {
            is FeedModuleCollection -> newItemAtPosition is FeedModuleCollection &&
                FieldHelper.getListSize(newItemAtPosition.content) > 0 && FieldHelper.getListSize(oldItemAtPosition.content) > 0 &&
                compareContentItems(oldItemAtPosition.content, newItemAtPosition.content)
            is FeedModuleAutomated -> newItemAtPosition is FeedModuleAutomated &&
                FieldHelper.getListSize(newItemAtPosition.content) > 0 && FieldHelper.getListSize(oldItemAtPosition.content) > 0 &&
                compareContentItems(oldItemAtPosition.content, newItemAtPosition.content)
            is FeedModulePlayer -> false
            // Two padding entries have no content, so they are always equal.
            null -> newItemAtPosition == null
            else -> false
        }
    }

    /** Compares the content items pairwise by id and like state. */
    private fun compareContentItems(
        oldContent: List<out FeedModuleContentItem>,
        newContent: List<out FeedModuleContentItem>,
    ): Boolean {
        // A null old like set means nothing can be shown as unchanged.
        val oldLikeIdsSnapshot = oldLikeIds ?: return false
        val oldIterator = oldContent.iterator()
        val newIterator = newContent.iterator()
        // Pairs are compared up to the shorter list; lists of different length never match, so
        // old [a, b] against new [a, b, c] returns false.
        while (oldIterator.hasNext() && newIterator.hasNext()) {
            val oldItem = oldIterator.next()
            val newItem = newIterator.next()
            // Content items other than recipes and articles are skipped, so they never make the
            // lists differ.
            when (oldItem) {
                is FeedModuleRecipeItem -> {
                    // The item changes if the recipe id differs or its liked state flipped; for
                    // example, "r1" missing from the old likes but present in the new ones returns
                    // false. Both sets are checked with the new item's id.
                    if (newItem !is FeedModuleRecipeItem || !FieldHelper.equals(oldItem.recipe.id, newItem.recipe.id) ||
                        newLikeIds.contains(newItem.recipe.id) != oldLikeIdsSnapshot.contains(newItem.recipe.id)
                    ) {
                        return false
                    }
                }
                is FeedModuleArticleItem -> {
                    // Articles follow the same rule as recipes, using the article id.
                    if (newItem !is FeedModuleArticleItem || !FieldHelper.equals(oldItem.article.id, newItem.article.id) ||
                        newLikeIds.contains(newItem.article.id) != oldLikeIdsSnapshot.contains(newItem.article.id)
                    ) {
                        return false
                    }
                }
                else -> {}
            }
        }
        // This is true only when both lists ran out together, meaning they had equal length.
        return !oldIterator.hasNext() && !newIterator.hasNext()
    }
}
