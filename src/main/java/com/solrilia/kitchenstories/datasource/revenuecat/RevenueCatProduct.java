/*
 * Immutable value for one purchasable product. It holds the id, display title, ready-made price
 * text, raw price amount, currency, subscription period, an optional free-trial period and a promo
 * flag. equals, hashCode and toString each cover all eight fields in the same order, so products
 * with equal values behave as the same key in sets and maps.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

import kotlin.jvm.internal.Intrinsics;

public final class RevenueCatProduct {
   private final String productId;
   private final String title;
   private final String formattedPrice;
   /**
    * The name gives the amount in millionths of a currency unit, so a price of 4.99 would be
    * 4990000. formattedPrice holds the text meant for display.
    */
   private final long priceAmountMicros;
   private final String currency;
   private final RevenueCatSubscriptionPeriod subscriptionPeriod;
   /**
    * The only reference field that may be null: the constructor does not check it, equals compares
    * it null-safely, and hashCode counts null as 0.
    */
   private final String freeTrialPeriod;
   private final boolean isPromoPackage;

   /**
    * Throws at once if productId, title, formattedPrice, currency or subscriptionPeriod is null,
    * so those five getters never return null.
    */
   public RevenueCatProduct(String productId, String title, String formattedPrice, long priceAmountMicros, String currency, RevenueCatSubscriptionPeriod subscriptionPeriod, String freeTrialPeriod, boolean isPromoPackage) {
      super();
      Intrinsics.checkNotNullParameter(productId, "productId");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(formattedPrice, "formattedPrice");
      Intrinsics.checkNotNullParameter(currency, "currency");
      Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
      this.productId = productId;
      this.title = title;
      this.formattedPrice = formattedPrice;
      this.priceAmountMicros = priceAmountMicros;
      this.currency = currency;
      this.subscriptionPeriod = subscriptionPeriod;
      this.freeTrialPeriod = freeTrialPeriod;
      this.isPromoPackage = isPromoPackage;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final String getTitle() {
      return this.title;
   }

   public final RevenueCatSubscriptionPeriod getSubscriptionPeriod() {
      return this.subscriptionPeriod;
   }

   public final String getFreeTrialPeriod() {
      return this.freeTrialPeriod;
   }

   public final boolean isPromoPackage() {
      return this.isPromoPackage;
   }

   public final String getCurrency() {
      return this.currency;
   }

   public final String getFormattedPrice() {
      return this.formattedPrice;
   }

   public final long getPriceAmountMicros() {
      return this.priceAmountMicros;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RevenueCatProduct)) {
         return false;
      } else {
         RevenueCatProduct product = (RevenueCatProduct)other;
         // Compares fields in declaration order and returns false at the first difference. The
         // enum subscriptionPeriod is compared with != because each constant is a single instance.
         if (!Intrinsics.areEqual(this.productId, product.productId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, product.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.formattedPrice, product.formattedPrice)) {
            return false;
         } else if (this.priceAmountMicros != product.priceAmountMicros) {
            return false;
         } else if (!Intrinsics.areEqual(this.currency, product.currency)) {
            return false;
         } else if (this.subscriptionPeriod != product.subscriptionPeriod) {
            return false;
         } else if (!Intrinsics.areEqual(this.freeTrialPeriod, product.freeTrialPeriod)) {
            return false;
         } else {
            return this.isPromoPackage == product.isPromoPackage;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds each field into the result by multiplying by 31 before adding the next field's hash.
      // Every field used by equals is included, so equal products always get equal hashes;
      // overflow simply wraps around.
      int result = this.productId.hashCode();
      int titleHash = this.title.hashCode();
      result = (result * 31 + titleHash) * 31 + this.formattedPrice.hashCode();
      result = (result * 31 + Long.hashCode(this.priceAmountMicros)) * 31 + this.currency.hashCode();
      result = (result * 31 + this.subscriptionPeriod.hashCode()) * 31;
      String freeTrialPeriod = this.freeTrialPeriod;
      int freeTrialHash;
      if (freeTrialPeriod == null) {
         freeTrialHash = 0;
      } else {
         freeTrialHash = freeTrialPeriod.hashCode();
      }

      // A null free-trial period adds 0 here, matching the null-safe comparison in equals.
      result = (result + freeTrialHash) * 31;
      // The promo flag adds 1 when true and 0 when false as the last step.
      return result + (this.isPromoPackage ? 1 : 0);
   }

   @Override
   public String toString() {
      // A null free-trial period prints as "null".
      return "RevenueCatProduct(productId=" + this.productId + ", title=" + this.title + ", formattedPrice=" + this.formattedPrice + ", priceAmountMicros=" + this.priceAmountMicros + ", currency=" + this.currency + ", subscriptionPeriod=" + this.subscriptionPeriod + ", freeTrialPeriod=" + this.freeTrialPeriod + ", isPromoPackage=" + this.isPromoPackage + ")";
   }
}
