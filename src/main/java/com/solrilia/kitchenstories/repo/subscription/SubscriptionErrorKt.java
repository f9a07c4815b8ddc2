/*
 * Translates a RevenueCat error into a SubscriptionError by mapping its type to the
 * SubscriptionErrorType of the same name.
 */
package com.solrilia.kitchenstories.repo.subscription;

import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatError;

import kotlin.NoWhenBranchMatchedException;

public final class SubscriptionErrorKt {

    public static final SubscriptionError toSubscriptionError(RevenueCatError error) {
        SubscriptionErrorType type;
        switch (error.getType()) {
            case PURCHASE_CANCELLED:
                type = SubscriptionErrorType.PURCHASE_CANCELLED;
                break;
            case PRODUCT_ALREADY_PURCHASED:
                type = SubscriptionErrorType.PRODUCT_ALREADY_PURCHASED;
                break;
            case NETWORK_ERROR:
                type = SubscriptionErrorType.NETWORK_ERROR;
                break;
            case OTHER:
                type = SubscriptionErrorType.OTHER;
                break;
            default:
                // A RevenueCat error type with no case here throws NoWhenBranchMatchedException.
                // Adding a type upstream therefore needs a matching case here and a new
                // SubscriptionErrorType constant.
                throw new NoWhenBranchMatchedException();
        }
        return new SubscriptionError(type);
    }
}
