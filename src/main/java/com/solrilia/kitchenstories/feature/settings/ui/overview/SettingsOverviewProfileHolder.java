/*
 * Row holder for the profile entry, which shows either the signed-in user or a logged-out prompt.
 * The edit label and the two logged-out texts are read once in the constructor and reused by every
 * bind. bind picks one of two branches depending on whether the item carries a user. A tap on
 * contentLayout calls the presenter's onLogoutClicked for either state.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsOverviewProfileBinding;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewUserProfileItem;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsOverviewProfileHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;
   private final Lazy bindingDelegate$delegate;
   /**
    * This and the two logged-out strings are resolved once per holder, then only read in bind.
    */
   private final String editLabel;
   private final String loggedOutTitle;
   private final String loggedOutSubtitle;

   public SettingsOverviewProfileHolder(ViewGroup parent, PresenterMethods presenter) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_settings_overview_profile, false));
      this.presenter = presenter;
      this.bindingDelegate$delegate = LazyKt.lazy(() -> ListItemSettingsOverviewProfileBinding.bind(this.itemView));
      Context context = this.itemView.getContext();
      this.editLabel = context.getString(R.string.settings_overview_profile_edit);
      this.loggedOutTitle = context.getString(R.string.settings_overview_profile_logged_out_title);
      this.loggedOutSubtitle = context.getString(R.string.settings_overview_profile_logged_out_subtitle);
      // Set once here, so the same presenter call happens whichever state bind shows later.
      this.getBinding().contentLayout.setOnClickListener(view -> onEditClick(this, view));
   }

   private static final void onEditClick(SettingsOverviewProfileHolder holder, View view) {
      holder.presenter.onLogoutClicked();
   }

   private final ListItemSettingsOverviewProfileBinding getBinding() {
      return (ListItemSettingsOverviewProfileBinding)this.bindingDelegate$delegate.getValue();
   }

   public final void bind(SettingsOverviewUserProfileItem item) {
      // With a user, name, edit label and picture are filled in and avatarImage is hidden; without
      // one, the logged-out texts appear and avatarImage is shown, so avatarImage is visible only
      // when no user is bound.
      if (item.getUser() != null) {
         this.getBinding().nameText.setText(item.getUser().getName());
         this.getBinding().subtitleText.setText(this.editLabel);
         this.getBinding().profilePictureView.setUser(item.getUser().getUserImage(), item.getUser().getName());
         ViewHelper.hide(this.getBinding().avatarImage);
      } else {
         this.getBinding().nameText.setText(this.loggedOutTitle);
         this.getBinding().subtitleText.setText(this.loggedOutSubtitle);
         // Passes a null image and an empty name instead of leaving the values from an earlier
         // bind of this holder.
         this.getBinding().profilePictureView.setUser(null, "");
         ViewHelper.show(this.getBinding().avatarImage);
      }

   }
}
