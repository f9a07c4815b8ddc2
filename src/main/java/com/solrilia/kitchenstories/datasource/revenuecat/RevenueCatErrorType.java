/*
 * Purchase failure kinds the app tells apart; OTHER gathers all remaining codes.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

public enum RevenueCatErrorType {
   NETWORK_ERROR,
   PURCHASE_CANCELLED,
   PRODUCT_ALREADY_PURCHASED,
   OTHER
}
