/*
 * Converts RevenueCat product and subscription data into the app's subscription models. Micro-unit
 * prices become decimal amounts, trial duration strings become day counts, and RevenueCat periods
 * become the matching SubscriptionPeriod.
 */
package com.solrilia.kitchenstories.repo.subscription;

import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatProduct;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatSubscription;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatSubscriptionPeriod;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPeriod;
import com.solrilia.kitchenstories.repository.common.model.subscription.UserSubscriptionInfo;

import kotlin.NoWhenBranchMatchedException;

public final class RevenueCatMapper {

    public static final SubscriptionPackage toSubscriptionPackage(RevenueCatProduct product) {
        // A missing free trial is reported as -1 days, the same value parseDurationDays returns
        // for an unknown unit letter.
        String freeTrialPeriod = product.getFreeTrialPeriod();
        // The price division yields a double, so 4990000 micros becomes 4.99.
        return new SubscriptionPackage(
            product.getProductId(),
            product.getTitle(),
            product.getFormattedPrice(),
            /** Revenue Cat delivers in micro units */
            product.getPriceAmountMicros() / 1E06,
            toSubscriptionPeriod(product.getSubscriptionPeriod()),
            product.getCurrency(),
            freeTrialPeriod == null ? -1 : parseDurationDays(freeTrialPeriod),
            product.isPromoPackage()
        );
    }

    /**
     * Copies the subscription flags and the expiration date field by field, in constructor order,
     * with no conversion.
     */
    public static final UserSubscriptionInfo toUserSubscriptionInfo(RevenueCatSubscription subscription) {
        return new UserSubscriptionInfo(
            subscription.isPremium(),
            subscription.isTrial(),
            subscription.getWillRenew(),
            subscription.getExpirationDate(),
            subscription.isInGracePeriod(),
            subscription.isInAccountHold()
        );
    }

    /** Parse given duration string into number of days with simple validation and throwing of errors */
    private static final int parseDurationDays(String duration) {
        // Skips the first character and the trailing unit letter and parses what lies between, so
        // "P2W" gives 2 * 7 = 14. Months count as 30 days and years as 365. A non-numeric middle
        // makes Integer.parseInt throw NumberFormatException.
        if (duration.endsWith("D")) {
            return Integer.parseInt(duration.substring(1, duration.length() - 1));
        } else if (duration.endsWith("W")) {
            return Integer.parseInt(duration.substring(1, duration.length() - 1)) * 7;
        } else if (duration.endsWith("M")) {
            return Integer.parseInt(duration.substring(1, duration.length() - 1)) * 30;
        } else if (duration.endsWith("Y")) {
            return Integer.parseInt(duration.substring(1, duration.length() - 1)) * 365;
        } else {
            return -1;
        }
    }

    /**
     * Maps each RevenueCat period to the SubscriptionPeriod of the same name. Any other value
     * throws NoWhenBranchMatchedException rather than falling back to a default.
     */
    private static final SubscriptionPeriod toSubscriptionPeriod(RevenueCatSubscriptionPeriod period) {
        switch (period) {
            case WEEKLY:
                return SubscriptionPeriod.WEEKLY;
            case MONTHLY:
                return SubscriptionPeriod.MONTHLY;
            case TWO_MONTH:
                return SubscriptionPeriod.TWO_MONTH;
            case THREE_MONTH:
                return SubscriptionPeriod.THREE_MONTH;
            case SIX_MONTH:
                return SubscriptionPeriod.SIX_MONTH;
            case ANNUAL:
                return SubscriptionPeriod.ANNUAL;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
