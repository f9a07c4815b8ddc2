/*
 * Immutable snapshot of a user's subscription status. It holds premium, trial and auto-renew
 * flags, an optional expiration date, and grace-period and account-hold flags. Nothing is
 * validated, so any combination of flags is accepted, and the date may be null. equals and
 * hashCode compare all six fields and handle a null date.
 */
package com.solrilia.kitchenstories.repository.common.model.subscription;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UserSubscriptionInfo {
    /**
     * The Date reference is stored as given. Because Date is mutable, changing it afterwards
     * changes this object's equals and hashCode results.
     */
    public UserSubscriptionInfo(boolean isPremium, boolean isTrial, boolean willRenew, Date date, boolean isInGracePeriod, boolean isInAccountHold) {
        this.isPremium = isPremium;
        this.isTrial = isTrial;
        this.willRenew = willRenew;
        this.expirationDate = date;
        this.isInGracePeriod = isInGracePeriod;
        this.isInAccountHold = isInAccountHold;
    }

    private final Date expirationDate;

    private final boolean isInAccountHold;

    private final boolean isInGracePeriod;

    private final boolean isPremium;

    private final boolean isTrial;

    private final boolean willRenew;

    /**
     * Returns the stored Date instance itself, so a caller that mutates it alters this object.
     */
    public final Date getExpirationDate() {
        return this.expirationDate;
    }

    public final boolean getWillRenew() {
        return this.willRenew;
    }

    public final boolean isInAccountHold() {
        return this.isInAccountHold;
    }

    public final boolean isInGracePeriod() {
        return this.isInGracePeriod;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    public final boolean isTrial() {
        return this.isTrial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserSubscriptionInfo)) {
            return false;
        }
        UserSubscriptionInfo info = (UserSubscriptionInfo) o;
        if (this.isPremium != info.isPremium) {
            return false;
        }
        if (this.isTrial != info.isTrial) {
            return false;
        }
        if (this.willRenew != info.willRenew) {
            return false;
        }
        // Two null dates count as equal; a null date and a non-null date do not.
        if (!Intrinsics.areEqual(this.expirationDate, info.expirationDate)) {
            return false;
        }
        if (this.isInGracePeriod != info.isInGracePeriod) {
            return false;
        }
        return this.isInAccountHold == info.isInAccountHold;
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0 and is then multiplied by 31, in field order. With only
        // isPremium true and a null date, the result is 31, then 961, 29791, 923521, 28629151 and
        // finally 28629151.
        int premium = this.isPremium ? 1 : 0;
        int result = (premium != 0 ? 1 : premium) * 31;
        int trial = this.isTrial ? 1 : 0;
        result = (result + (trial != 0 ? 1 : trial)) * 31;
        int renew = this.willRenew ? 1 : 0;
        result = (result + (renew != 0 ? 1 : renew)) * 31;
        Date date = this.expirationDate;
        // A null expiration date contributes 0 to the hash.
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        int grace = this.isInGracePeriod ? 1 : 0;
        result = (result + (grace != 0 ? 1 : grace)) * 31;
        int hold = this.isInAccountHold ? 1 : 0;
        return result + (hold == 0 ? hold : 1);
    }

    @Override
    public String toString() {
        return "UserSubscriptionInfo(isPremium=" + this.isPremium + ", isTrial=" + this.isTrial + ", willRenew=" + this.willRenew + ", expirationDate=" + this.expirationDate
                + ", isInGracePeriod=" + this.isInGracePeriod + ", isInAccountHold=" + this.isInAccountHold + ")";
    }
}
