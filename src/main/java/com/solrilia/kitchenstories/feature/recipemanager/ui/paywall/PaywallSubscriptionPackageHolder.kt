/*
 * Binds one subscription package card: title, price per period, an optional free-trial badge and
 * an optional savings label. Each bind sets every view property in both branches because the
 * holder is recycled across packages, and a skipped branch would leave the previous package's
 * state showing. bindSavings also changes the card outline and two top margins, so cards with
 * savings are drawn differently.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.recipemanager.R
import com.solrilia.kitchenstories.feature.recipemanager.databinding.HolderPaywallSubscriptionPackageBinding
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackageViewModel

internal class PaywallSubscriptionPackageHolder(
        parent: ViewGroup,
        private val onSubscriptionPackageClicked: (SubscriptionPackageViewModel) -> Unit
) : RecyclerView.ViewHolder(parent.inflateLayout(R.layout.holder_paywall_subscription_package)) {
    private val binding by lazy { HolderPaywallSubscriptionPackageBinding.bind(itemView) }
    /**
     * Resolved once per holder on first use, then reused on every later bind.
     */
    private val outlineColorWithSavings by lazy { ContextCompat.getColor(itemView.context, R.color.paywall_savings_outline) }
    fun bind(viewModel: SubscriptionPackageViewModel) = with(binding) {
        title.text = viewModel.subtitle
        // The period label resource is resolved first, then passed with priceLabel as the two
        // arguments of the per-period format string.
        description.text = itemView.context.getString(R.string.paywall_price_per_period, viewModel.priceLabel, itemView.context.getString(viewModel.periodLabelRes))
        bindFreeTrial(viewModel)
        bindSavings(viewModel, viewModel.savingsText.isNotEmpty())
        // The listener is replaced on each bind, so a click reports the package currently shown.
        card.setOnClickListener { onSubscriptionPackageClicked(viewModel) }
    }

    private fun HolderPaywallSubscriptionPackageBinding.bindFreeTrial(viewModel: SubscriptionPackageViewModel) =
            if (viewModel.bonusMonths != null) {
                period.text = itemView.context.getString(R.string.paywall_free_trial_period, viewModel.bonusMonths)
                period.visibility = View.VISIBLE
                badge.visibility = View.VISIBLE
            } else {
                period.visibility = View.GONE
                badge.visibility = View.GONE
            }

    private fun HolderPaywallSubscriptionPackageBinding.bindSavings(viewModel: SubscriptionPackageViewModel, show: Boolean) {
        price.let { view ->
            view.isVisible = show
            // The text is formatted even when show is false; only visibility depends on it.
            view.text = itemView.context.getString(R.string.paywall_savings, viewModel.savingsText)
        }
        card.strokeColor = if (show) outlineColorWithSavings else Color.TRANSPARENT
        (title.layoutParams as ViewGroup.MarginLayoutParams).let { margin ->
            margin.topMargin = if (show) itemView.resources.getDimensionPixelSize(R.dimen.paywall_package_name_margin_top_savings) else 0
            // Reassigning layoutParams makes the view request a new layout; changing the margin
            // object alone would not.
            title.layoutParams = margin
        }

        (card.layoutParams as ViewGroup.MarginLayoutParams).let { margin ->
            margin.topMargin = if (show) itemView.resources.getDimensionPixelSize(R.dimen.paywall_package_margin_top_savings) else itemView.resources.getDimensionPixelSize(R.dimen.paywall_package_margin_top)
            card.layoutParams = margin
        }
    }
}
