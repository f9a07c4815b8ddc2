/*
 * Immutable snapshot of a user's subscription state: premium, trial and auto-renew flags, an
 * optional expiration date, and grace-period and account-hold flags. It is the element type of the
 * Flow from RevenueCatDataSourceApi.observeSubscription. equals and hashCode cover all six fields,
 * so two snapshots with the same values compare equal.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RevenueCatSubscription {
   private final boolean isPremium;
   private final boolean isTrial;
   private final boolean willRenew;
   /**
    * The only nullable field; equals and hashCode both treat null explicitly.
    */
   private final Date expirationDate;
   private final boolean isInGracePeriod;
   private final boolean isInAccountHold;

   /**
    * No argument is checked, and expirationDate may be null.
    */
   public RevenueCatSubscription(boolean isPremium, boolean isTrial, boolean willRenew, Date expirationDate, boolean isInGracePeriod, boolean isInAccountHold) {
      this.isPremium = isPremium;
      this.isTrial = isTrial;
      this.willRenew = willRenew;
      this.expirationDate = expirationDate;
      this.isInGracePeriod = isInGracePeriod;
      this.isInAccountHold = isInAccountHold;
   }

   public final boolean isPremium() {
      return this.isPremium;
   }

   public final boolean isTrial() {
      return this.isTrial;
   }

   public final boolean getWillRenew() {
      return this.willRenew;
   }

   public final Date getExpirationDate() {
      return this.expirationDate;
   }

   public final boolean isInGracePeriod() {
      return this.isInGracePeriod;
   }

   public final boolean isInAccountHold() {
      return this.isInAccountHold;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RevenueCatSubscription)) {
         return false;
      } else {
         RevenueCatSubscription subscription = (RevenueCatSubscription)other;
         if (this.isPremium != subscription.isPremium) {
            return false;
         } else if (this.isTrial != subscription.isTrial) {
            return false;
         } else if (this.willRenew != subscription.willRenew) {
            return false;
         } else if (!Intrinsics.areEqual(this.expirationDate, subscription.expirationDate)) {
            return false;
         } else if (this.isInGracePeriod != subscription.isInGracePeriod) {
            return false;
         } else {
            return this.isInAccountHold == subscription.isInAccountHold;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each flag adds 1 or 0, then the total is multiplied by 31 before the next field. For a
      // premium user with every other flag false and no date, the result is 1*31 = 31, then 961,
      // 29791, 923521 and 28629151, plus 0 at the end, giving 28629151.
      int result = (this.isPremium ? 1 : 0) * 31;
      result = (result + (this.isTrial ? 1 : 0)) * 31;
      result = (result + (this.willRenew ? 1 : 0)) * 31;
      Date expirationDate = this.expirationDate;
      // A null date adds 0, consistent with equals treating two null dates as equal.
      result = (result + (expirationDate == null ? 0 : expirationDate.hashCode())) * 31;
      result = (result + (this.isInGracePeriod ? 1 : 0)) * 31;
      return result + (this.isInAccountHold ? 1 : 0);
   }

   @Override
   public String toString() {
      // A missing expiration date prints as "null".
      return "RevenueCatSubscription(isPremium=" + this.isPremium + ", isTrial=" + this.isTrial + ", willRenew=" + this.willRenew + ", expirationDate=" + this.expirationDate + ", isInGracePeriod=" + this.isInGracePeriod + ", isInAccountHold=" + this.isInAccountHold + ")";
   }
}
