/*
 * Error categories a SubscriptionError carries, filled from RevenueCat errors by
 * toSubscriptionError.
 */
package com.solrilia.kitchenstories.repo.subscription;

public enum SubscriptionErrorType {
    NETWORK_ERROR,
    PURCHASE_CANCELLED,
    PRODUCT_ALREADY_PURCHASED,
    OTHER
}
