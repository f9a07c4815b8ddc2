/*
 * Billing lengths, each with an approximate day count, for example SIX_MONTH is 180 days and
 * ANNUAL 365.
 */
package com.solrilia.kitchenstories.repository.common.model.subscription;

public enum SubscriptionPeriod {
    ANNUAL(365),
    SIX_MONTH(180),
    THREE_MONTH(90),
    TWO_MONTH(60),
    MONTHLY(30),
    WEEKLY(7);


    private final int days;

    private SubscriptionPeriod(int days) {
        this.days = days;
    }

    public final int getDays() {
        return this.days;
    }
}
