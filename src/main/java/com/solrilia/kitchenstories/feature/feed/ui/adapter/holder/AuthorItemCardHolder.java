/*
 * Shows one author card inside the author carousel and forwards taps to the presenter. bind stores
 * the author item together with its module and item indices, then loads the author image and name.
 * The click listener set up in the constructor reads those fields at tap time, so it reports
 * whichever author was bound last. bindItem clears the author image.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemAuthorCardBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthorItemCardHolder extends BaseRecyclableViewHolder {
   /**
    * Stays null until the first bind with a non-null item.
    */
   private FeedModuleAuthorItem authorItem;
   private final Lazy binding$delegate;
   private int itemIndex;
   private int moduleIndex;
   private final PresenterMethods presenter;

   public AuthorItemCardHolder(ViewGroup parent, PresenterMethods presenter) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_author_card, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      this.presenter = presenter;
      this.binding$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final ListItemAuthorCardBinding invoke() {
            return ListItemAuthorCardBinding.bind(AuthorItemCardHolder.this.itemView);
         }
      }));
      // Installed once per holder. It reads the fields when tapped instead of capturing values, so
      // rebinding needs no new listener.
      this.getBinding().containerLayout.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View clickedView) {
            PresenterMethods presenterMethods = AuthorItemCardHolder.this.presenter;
            FeedModuleAuthorItem item = AuthorItemCardHolder.this.authorItem;
            // A tap before any successful bind throws UninitializedPropertyAccessException. The
            // throw null after it is never reached, because that call always throws.
            if(item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authorItem");
               throw null;
            } else {
               presenterMethods.onAuthorClicked(item, AuthorItemCardHolder.this.moduleIndex, AuthorItemCardHolder.this.itemIndex);
            }
         }
      }));
   }

   private final ListItemAuthorCardBinding getBinding() {
      return (ListItemAuthorCardBinding)this.binding$delegate.getValue();
   }

   @Override
   public void bindItem() {
      ImageView imageAuthor = getBinding().imageAuthor;
      Intrinsics.checkNotNullExpressionValue(imageAuthor, "binding.imageAuthor");
      // Clears the loaded picture, so a recycled card does not briefly show the previous author's
      // image.
      ImageViewExtensionsKt.clearImage(imageAuthor);
   }

   public final void bind(FeedModuleAuthorItem item, int moduleIndex, int itemIndex) {
      // A null item returns without changes, leaving the previous author bound and the listener
      // still reporting that author.
      if(item == null) {
         return;
      }

      // Fields are set before the views are filled, so a tap from here on reports this item and
      // its indices.
      this.authorItem = item;
      this.moduleIndex = moduleIndex;
      this.itemIndex = itemIndex;
      ListItemAuthorCardBinding binding = this.getBinding();
      ImageView imageAuthor = binding.imageAuthor;
      Intrinsics.checkNotNullExpressionValue(imageAuthor, "binding.imageAuthor");
      // Loads the author's user image into imageAuthor.
      ImageViewExtensionsKt.loadImage$default(imageAuthor, item.getAuthor().getUserImage(), 0, null, false, false, 30, (Object)null);
      binding.authorName.setText((CharSequence)item.getAuthor().getName());
   }
}
