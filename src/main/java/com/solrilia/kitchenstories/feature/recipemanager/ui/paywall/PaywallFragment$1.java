/*
 * Runnable that smooth-scrolls the paywall list to its last row; the items observer posts it 50 ms
 * after it submits a list that contains a promo package.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import androidx.recyclerview.widget.RecyclerView;

public final class PaywallFragment$1 implements Runnable {
    final PaywallFragment fragment;
    final PaywallAdapter adapter;

    public PaywallFragment$1(PaywallFragment fragment, PaywallAdapter paywallAdapter) {
        this.fragment = fragment;
        this.adapter = paywallAdapter;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = PaywallFragment.getBindingOf(fragment).recyclerView;
        // The item count is read when this runs, not when it was posted, so it reflects the
        // adapter at that moment.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }
}
