/*
 * A settings-overview row whose only state is a LiveData of Resource-wrapped subscription info,
 * set once at construction and returned by its getter.
 */
package com.solrilia.kitchenstories.feature.settings.model;

import androidx.lifecycle.LiveData;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.subscription.UserSubscriptionInfo;

/**
 * The subscription row; it carries the presenter's live subscription state, which its holder observes.
 */
public final class SettingsOverviewSubscriptionItem extends SettingsOverviewListItem {
    /**
     * The same LiveData object is handed on, so observers see later values without a new row being
     * built.
     */
    private final LiveData<Resource<UserSubscriptionInfo>> subscriptionInfo;

    public SettingsOverviewSubscriptionItem(LiveData<Resource<UserSubscriptionInfo>> subscriptionInfo) {
        super();
        this.subscriptionInfo = subscriptionInfo;
    }

    public final LiveData<Resource<UserSubscriptionInfo>> getSubscriptionInfo() {
        return this.subscriptionInfo;
    }
}
