/*
 * Presents one subscription package for the paywall, computing all its labels once in the
 * constructor from the package and from the full list of offered packages. Price, title and
 * subtitle are copied from the package, its period selects a string resource, and a savings
 * percentage comes from comparing per-day prices across the list. The savings step reads
 * subscriptionPackage and allAvailablePackages through helper methods, so both must be assigned
 * before it. Because every derived field follows from those two inputs, equality, hash and
 * toString consider only them.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPeriod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class SubscriptionPackageViewModel {
    private final List<SubscriptionPackage> allAvailablePackages;
    private final Integer bonusMonths;
    private final int periodLabelRes;
    private final String priceLabel;
    private final String savingsText;
    private final SubscriptionPackage subscriptionPackage;
    private final String subtitle;
    private final String title;

    public SubscriptionPackageViewModel(SubscriptionPackage subscriptionPackage, List<SubscriptionPackage> allAvailablePackages) {
        int labelRes;
        Intrinsics.checkNotNullParameter(subscriptionPackage, "subscriptionPackage");
        Intrinsics.checkNotNullParameter(allAvailablePackages, "allAvailablePackages");
        this.subscriptionPackage = subscriptionPackage;
        this.allAvailablePackages = allAvailablePackages;
        this.priceLabel = subscriptionPackage.getFormattedPrice();
        this.title = subscriptionPackage.getProductId();
        this.subtitle = subscriptionPackage.getTitle();
        // Holds the free-trial length as returned by getFreeTrialPeriodDays when positive; zero or
        // a negative value becomes null.
        this.bonusMonths = subscriptionPackage.getFreeTrialPeriodDays() > 0 ? Integer.valueOf(subscriptionPackage.getFreeTrialPeriodDays()) : null;
        SubscriptionPeriod period = subscriptionPackage.getSubscriptionPeriod();
        // Each of the six periods maps to its own label string resource; any other constant throws
        // NoWhenBranchMatchedException.
        switch (period) {
            case ANNUAL:
                labelRes = R.string.o;
                break;
            case SIX_MONTH:
                labelRes = R.string.k;
                break;
            case THREE_MONTH:
                labelRes = R.string.l;
                break;
            case TWO_MONTH:
                labelRes = R.string.m;
                break;
            case MONTHLY:
                labelRes = R.string.j;
                break;
            case WEEKLY:
                labelRes = R.string.n;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.periodLabelRes = labelRes;
        // savingsText starts empty and stays so unless the check below finds a saving, so it is
        // never null.
        String str = "";
        // Savings percentage is only shown on the package with the longest period
        Double cheapestMonthlyPrice = getCheapestMonthlyPrice();
        if (cheapestMonthlyPrice != null && isLongestPeriod()) {
            double comparisonPrice = cheapestMonthlyPrice.doubleValue();
            double dailyPrice = getSubscriptionPackage().getPriceAmount() / getSubscriptionPackage().getSubscriptionPeriod().getDays();
            // Example: if the highest per-day price across the list is 0.40 and this package costs
            // 0.10 per day, savePercentage is 1 - 0.10 / 0.40 = 0.75 and the text becomes "75%",
            // rounded to the nearest whole percent. If this package is itself the most expensive
            // per day, the strict less-than check leaves the text empty.
            double savePercentage = 1 - dailyPrice / comparisonPrice;
            if (dailyPrice < comparisonPrice) {
                str = MathKt.roundToInt(savePercentage * 100) + "%";
            }
        }
        this.savingsText = str;
    }

    /**
     * Returns true when no package in the list has strictly more days than this one, so tied
     * packages all count as longest and an empty list also returns true.
     */
    private final boolean isLongestPeriod() {
        List<SubscriptionPackage> list = this.allAvailablePackages;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (SubscriptionPackage subscriptionPackage : list) {
                if (subscriptionPackage.getSubscriptionPeriod().getDays() > this.subscriptionPackage.getSubscriptionPeriod().getDays()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Computes price divided by period days for each listed package and returns the largest, or
     * null for an empty list; this maximum is the baseline the savings percentage is measured
     * against.
     */
    private final Double getCheapestMonthlyPrice() {
        List<SubscriptionPackage> list = this.allAvailablePackages;
        ArrayList<Double> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SubscriptionPackage subscriptionPackage : list) {
            arrayList.add(Double.valueOf(subscriptionPackage.getPriceAmount() / subscriptionPackage.getSubscriptionPeriod().getDays()));
        }
        return CollectionsKt.maxOrNull(arrayList);
    }

    public final Integer getBonusMonths() {
        return this.bonusMonths;
    }

    public final String getPriceLabel() {
        return this.priceLabel;
    }

    public final String getSavingsText() {
        return this.savingsText;
    }

    public final SubscriptionPackage getSubscriptionPackage() {
        return this.subscriptionPackage;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getPeriodLabelRes() {
        return this.periodLabelRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionPackageViewModel)) {
            return false;
        }
        SubscriptionPackageViewModel subscriptionPackageViewModel = (SubscriptionPackageViewModel) other;
        if (!Intrinsics.areEqual(this.subscriptionPackage, subscriptionPackageViewModel.subscriptionPackage) || !Intrinsics.areEqual(this.allAvailablePackages, subscriptionPackageViewModel.allAvailablePackages)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a package hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
        return (this.subscriptionPackage.hashCode() * 31) + this.allAvailablePackages.hashCode();
    }

    public String toString() {
        return "SubscriptionPackageViewModel(subscriptionPackage=" + this.subscriptionPackage + ", allAvailablePackages=" + this.allAvailablePackages + ')';
    }
}
