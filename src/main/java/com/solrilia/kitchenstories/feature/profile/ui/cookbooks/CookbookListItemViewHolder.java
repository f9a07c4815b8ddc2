/*
 * Holds one cookbook grid cell. bind writes the title, pluralized recipe count and image stack
 * into a view binding that is created on first access. A click anywhere on the cell reports the
 * most recently bound cookbook to the callback passed in.
 */
package com.solrilia.kitchenstories.feature.profile.ui.cookbooks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TripleImageView;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.databinding.ListItemCookbookBinding;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class CookbookListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  private final Function1<Cookbook, Unit> onCookbookClicked;

  /**
   * Null until the first bind, so clicks before then are ignored.
   */
  private Cookbook cookbook;

  /**
   * Created on first use from itemView, which is already inflated by the constructor.
   */
  private final Lazy<ListItemCookbookBinding> binding$delegate = LazyKt.lazy(new Function0<ListItemCookbookBinding>() {
        @Override
        public final ListItemCookbookBinding invoke() {
          return ListItemCookbookBinding.bind(CookbookListItemViewHolder.this.itemView);
        }
      });

  public CookbookListItemViewHolder(ViewGroup parent, Function1<? super Cookbook, Unit> onCookbookClicked) {
    // Inflates the cell layout against parent without attaching it.
    super(AndroidExtensionsKt.inflate(parent, R.layout.list_item_cookbook, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(onCookbookClicked, "onCookbookClicked");
    this.onCookbookClicked = (Function1<Cookbook, Unit>) onCookbookClicked;
    itemView.setOnClickListener(this);
  }

  private final ListItemCookbookBinding getBinding() {
    return binding$delegate.getValue();
  }

  public final void bind(Cookbook cookbook) {
    Intrinsics.checkNotNullParameter(cookbook, "cookbook");
    this.cookbook = cookbook;
    getBinding().titleText.setText(cookbook.getTitle());
    // The count both selects the plural form and fills the format argument; in English, 1 gives
    // the one form and 5 the other form, each showing its number.
    String recipeCount = itemView.getContext().getResources().getQuantityString(R.plurals.cookbook_recipe_count, cookbook.getEntriesCount(), new Object[] { Integer.valueOf(cookbook.getEntriesCount()) });
    getBinding().recipeCountText.setText(recipeCount);
    // A set cover image replaces the stack with that single image. Otherwise the stack view fills
    // itself from the cookbook.
    if (cookbook.getCoverImage() != null) {
      TripleImageView tripleImageView = getBinding().imageStack;
      Image image = cookbook.getCoverImage();
      Intrinsics.checkNotNull(image);
      tripleImageView.showSingleImage(image);
    } else {
      getBinding().imageStack.setCookbook(cookbook);
    } 
  }

  public final void clearImages() {
    getBinding().imageStack.clearImages();
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    Cookbook cookbook;
    if ((cookbook = this.cookbook) != null) {
      onCookbookClicked.invoke(cookbook);
    }
  }
}
