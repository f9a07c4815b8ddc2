/*
 * Immutable value for one purchasable subscription offer: product id, display title and formatted
 * price, numeric price, billing period, currency, free-trial days and a promo flag. The
 * constructor rejects null for every reference field through Kotlin intrinsic checks. equals,
 * hashCode and toString all cover the same eight fields. Instances cross Android Parcel
 * boundaries: writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads
 * them back in that same order, so the two must always change together. The period travels as its
 * enum name and the promo flag as an int.
 */
package com.solrilia.kitchenstories.repository.common.model.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPackage implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SubscriptionPackage> CREATOR = new Creator();

    /**
     * Throws if productId, title, formattedPrice, subscriptionPeriod or currency is null.
     * priceAmount and freeTrialPeriodDays are stored without any range check.
     */
    public SubscriptionPackage(String productId, String title, String formattedPrice, double priceAmount, SubscriptionPeriod subscriptionPeriod, String currency, int freeTrialPeriodDays, boolean isPromoPackage) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(formattedPrice, "formattedPrice");
        Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.productId = productId;
        this.title = title;
        this.formattedPrice = formattedPrice;
        this.priceAmount = priceAmount;
        this.subscriptionPeriod = subscriptionPeriod;
        this.currency = currency;
        this.freeTrialPeriodDays = freeTrialPeriodDays;
        this.isPromoPackage = isPromoPackage;
    }

    private final String currency;

    private final String formattedPrice;

    private final int freeTrialPeriodDays;

    private final boolean isPromoPackage;

    private final double priceAmount;

    private final String productId;

    private final SubscriptionPeriod subscriptionPeriod;

    private final String title;

    public static final class Creator implements Parcelable.Creator<SubscriptionPackage> {
        @Override
        public SubscriptionPackage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in exactly the order writeToParcel writes them. valueOf throws
            // IllegalArgumentException if the stored name matches no SubscriptionPeriod constant,
            // for example after a constant is renamed. Any nonzero int becomes a true promo flag.
            return new SubscriptionPackage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), SubscriptionPeriod.valueOf(parcel.readString()), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public SubscriptionPackage[] newArray(int size) {
            return new SubscriptionPackage[size];
        }
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    public final int getFreeTrialPeriodDays() {
        return this.freeTrialPeriodDays;
    }

    public final double getPriceAmount() {
        return this.priceAmount;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final SubscriptionPeriod getSubscriptionPeriod() {
        return this.subscriptionPeriod;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isPromoPackage() {
        return this.isPromoPackage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscriptionPackage)) {
            return false;
        }
        SubscriptionPackage other = (SubscriptionPackage) o;
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, other.formattedPrice)) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode.
        if (Double.compare(this.priceAmount, other.priceAmount) != 0) {
            return false;
        }
        if (this.subscriptionPeriod != other.subscriptionPeriod) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, other.currency)) {
            return false;
        }
        if (this.freeTrialPeriodDays != other.freeTrialPeriodDays) {
            return false;
        }
        return this.isPromoPackage == other.isPromoPackage;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 pattern, in the same order equals checks
        // them, so equal objects get equal hashes.
        int result = ((((((this.productId.hashCode() * 31 + this.title.hashCode()) * 31 + this.formattedPrice.hashCode()) * 31 + Double.hashCode(this.priceAmount)) * 31
                + this.subscriptionPeriod.hashCode()) * 31 + this.currency.hashCode()) * 31 + Integer.hashCode(this.freeTrialPeriodDays)) * 31;
        int promo = this.isPromoPackage ? 1 : 0;
        // Adds 1 for a promo package and 0 otherwise as the final term.
        return result + (promo != 0 ? 1 : promo);
    }

    @Override
    public String toString() {
        return "SubscriptionPackage(productId=" + this.productId + ", title=" + this.title + ", formattedPrice=" + this.formattedPrice + ", priceAmount=" + this.priceAmount
                + ", subscriptionPeriod=" + this.subscriptionPeriod + ", currency=" + this.currency + ", freeTrialPeriodDays=" + this.freeTrialPeriodDays + ", isPromoPackage="
                + this.isPromoPackage + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.productId);
        out.writeString(this.title);
        out.writeString(this.formattedPrice);
        out.writeDouble(this.priceAmount);
        // The enum is written by name, not by ordinal, so reordering the constants is harmless but
        // renaming one breaks reading.
        out.writeString(this.subscriptionPeriod.name());
        out.writeString(this.currency);
        out.writeInt(this.freeTrialPeriodDays);
        // A Parcel has no plain boolean write here, so the flag is stored as 1 or 0.
        out.writeInt(this.isPromoPackage ? 1 : 0);
    }
}
