/*
 * Shows the paywall as one RecyclerView list of PaywallListItem rows. Each row subtype maps to an
 * integer view type, and each view type maps to a holder. getItemViewType and onCreateViewHolder
 * must use the same numbers. The click callbacks are handed to the holders that need them when
 * those holders are created.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackageViewModel

internal class PaywallAdapter(
        private val onSubscriptionPackageClicked: (SubscriptionPackageViewModel) -> Unit,
        private val onRetryLoadingClicked: () -> Unit,
        private val onPromoSubscriptionClicked: (SubscriptionPackageViewModel) -> Unit,
        private val onShowPlansClicked: () -> Unit
) : ListAdapter<PaywallListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Any number not listed here, including 2, throws IllegalArgumentException, so a new row type
     * needs a matching branch in both this method and getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> PaywallHeaderImageHolder(parent)
                1 -> PaywallFeatureSummaryHolder(parent)
                3 -> PaywallLoadingHolder(parent)
                4 -> PaywallRetryLoadingHolder(parent, onRetryLoadingClicked)
                20 -> PaywallTermsAndConditionsHolder(parent)
                21 -> PaywallSubscriptionPackageHolder(parent, onSubscriptionPackageClicked)
                10 -> PaywallPromoButtonsHolder(parent, onPromoSubscriptionClicked, onShowPlansClicked)
                else -> throw IllegalArgumentException("Invalid view type $viewType")
            }

    /**
     * This when has no else branch, so it must stay exhaustive over the sealed PaywallListItem,
     * and a new subtype does not compile until it gets a number here.
     */
    override fun getItemViewType(position: Int) = getItem(position).let { item ->
        when (item) {
            is PaywallHeaderImage -> 0
            is PaywallFeatureSummary -> 1
            is PaywallLoading -> 3
            is PaywallRetryLoading -> 4
            is PaywallSubscriptionPackage -> 21
            is PaywallTermsAndConditions -> 20
            is PaywallPromoPackage -> 10
        }
    }

    /**
     * Only header, subscription package and promo holders get item data here. In each branch, if
     * as? finds the item at this position is not the expected type, or the header image is null,
     * nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is PaywallHeaderImageHolder -> (getItem(position) as? PaywallHeaderImage)?.image?.let(holder::bindImage) ?: Unit
        is PaywallSubscriptionPackageHolder -> (getItem(position) as? PaywallSubscriptionPackage)?.viewModel?.let(holder::bind) ?: Unit
        is PaywallPromoButtonsHolder -> (getItem(position) as? PaywallPromoPackage)?.viewModel?.let(holder::bind) ?: Unit
        else -> Unit
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaywallListItem>() {
            override fun areContentsTheSame(oldItem: PaywallListItem, newItem: PaywallListItem) = oldItem == newItem
            // Rows of the header and promo kinds match any old row of the same kind. Subscription
            // packages match only on equal viewModel.title, so two packages with the same title
            // count as one row, and areContentsTheSame then compares them with equals.
            override fun areItemsTheSame(oldItem: PaywallListItem, newItem: PaywallListItem) = when (newItem) {
                is PaywallHeaderImage -> oldItem is PaywallHeaderImage
                is PaywallFeatureSummary -> oldItem == PaywallFeatureSummary.INSTANCE
                is PaywallLoading -> oldItem == PaywallLoading.INSTANCE
                is PaywallRetryLoading -> oldItem == PaywallRetryLoading.instance
                is PaywallTermsAndConditions -> oldItem == PaywallTermsAndConditions.instance
                is PaywallSubscriptionPackage -> oldItem is PaywallSubscriptionPackage && oldItem.viewModel.title == newItem.viewModel.title
                is PaywallPromoPackage -> oldItem is PaywallPromoPackage
            }
        }
    }
}
