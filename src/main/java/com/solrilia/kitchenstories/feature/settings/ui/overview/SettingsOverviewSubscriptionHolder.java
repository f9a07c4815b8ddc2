/*
 * Row holder for the subscription entry; as a LifecycleViewHolder it passes itself as lifecycle
 * owner when observing the item's subscription info. Each emitted Resource first goes through
 * showState, which toggles content, loading animation and action button by its type. On Success,
 * showInfo fills in plan, dates and account state, and the container becomes clickable, calling
 * onRateAppClicked. Any other state removes that listener. The action button, visible only on
 * Error, calls the presenter's onResume.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsOverviewSubscriptionBinding;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewSubscriptionItem;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.subscription.UserSubscriptionInfo;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;

public final class SettingsOverviewSubscriptionHolder extends LifecycleViewHolder {
   private final PresenterMethods presenter;
   private final Lazy bindingDelegate$delegate;

   public SettingsOverviewSubscriptionHolder(ViewGroup parent, PresenterMethods presenter) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_settings_overview_subscription, false));
      this.presenter = presenter;
      this.bindingDelegate$delegate = LazyKt.lazy(() -> ListItemSettingsOverviewSubscriptionBinding.bind(this.itemView));
      this.getBinding().actionButton.setOnClickListener(view -> onManageClick(this, view));
   }

   private static final void onManageClick(SettingsOverviewSubscriptionHolder holder, View view) {
      holder.presenter.onResume();
   }

   private final ListItemSettingsOverviewSubscriptionBinding getBinding() {
      return (ListItemSettingsOverviewSubscriptionBinding)this.bindingDelegate$delegate.getValue();
   }

   private final void showState(Resource<UserSubscriptionInfo> resource) {
      // 0 is View.VISIBLE and 8 is View.GONE: Success shows content, Loading shows the animation,
      // Error shows the action button, and any other Resource type leaves all three gone.
      this.getBinding().contentLayout.setVisibility(resource instanceof Resource.Success ? 0 : 8);
      this.getBinding().animationView.setVisibility(resource instanceof Resource.Loading ? 0 : 8);
      int errorVisibility = 8;
      if (resource instanceof Resource.Error) {
         errorVisibility = 0;
      }

      this.getBinding().actionButton.setVisibility(errorVisibility);
   }

   private final void showInfo(UserSubscriptionInfo info) {
      // groupOne is shown for non-premium and groupTwo for premium, so exactly one of the two is
      // visible.
      this.getBinding().groupOne.setVisibility(!info.isPremium() ? 0 : 8);
      this.getBinding().groupTwo.setVisibility(info.isPremium() ? 0 : 8);
      TextView labelText = this.getBinding().labelText;
      Resources resources = this.itemView.getResources();
      int textRes;
      // willRenew picks the renewal text, otherwise the expiration text; both receive the same
      // formatted date as their argument.
      if (info.getWillRenew()) {
         textRes = R.string.settings_subscription_renewal_date;
      } else {
         textRes = R.string.settings_subscription_expiration_date;
      }

      Date expirationDate = info.getExpirationDate();
      // Style 1 is DateFormat.LONG in the default locale; a null expiration date is passed on as a
      // null argument.
      labelText.setText(resources.getString(textRes, new Object[]{expirationDate == null ? null : DateFormat.getDateInstance(1, Locale.getDefault()).format(expirationDate)}));
      // A trial shows the trial label even when the plan is premium.
      this.getBinding().premiumBadgeView.setText(info.isTrial() ? R.string.settings_subscription_trial_label : R.string.settings_subscription_premium_label);
      // Grace period and account hold each control their own text independently.
      this.getBinding().descriptionText.setVisibility(info.isInGracePeriod() ? 0 : 8);
      this.getBinding().footnoteText.setVisibility(info.isInAccountHold() ? 0 : 8);
      // Account hold hides the price and swaps in the hold caption; otherwise the standard caption
      // is set.
      if (info.isInAccountHold()) {
         this.getBinding().priceText.setVisibility(8);
         this.getBinding().captionText.setText(R.string.settings_subscription_account_hold_caption);
      } else {
         this.getBinding().captionText.setText(R.string.settings_subscription_caption);
      }

   }

   public final void bind(SettingsOverviewSubscriptionItem item) {
      item.getSubscriptionInfo().observe(this, new Observer() {
         @Override
         public final void onChanged(Object value) {
            Resource resource = (Resource)value;
            // Visibility is updated for every emission before the Success-only work below.
            SettingsOverviewSubscriptionHolder.this.showState(resource);
            if (resource instanceof Resource.Success) {
               SettingsOverviewSubscriptionHolder.this.showInfo((UserSubscriptionInfo)((Resource.Success)resource).getData());
               SettingsOverviewSubscriptionHolder.this.getBinding().containerLayout.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                     SettingsOverviewSubscriptionHolder.this.presenter.onRateAppClicked();
                  }
               });
            } else {
               // Clearing the listener means taps during loading or error do nothing.
               SettingsOverviewSubscriptionHolder.this.getBinding().containerLayout.setOnClickListener(null);
            }

         }
      });
   }
}
