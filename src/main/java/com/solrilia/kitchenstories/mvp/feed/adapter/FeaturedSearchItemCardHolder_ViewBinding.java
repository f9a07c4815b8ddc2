/*
 * Binds a featured search card's views into a FeaturedSearchItemCardHolder and routes taps on its
 * container to onCardViewClick. The constructor does all lookups against the given source view,
 * and unbind undoes them by nulling the holder's fields and detaching the listener. The container
 * is looked up as required, while image, image container and title may be absent and then stay
 * null.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.R;

public final class FeaturedSearchItemCardHolder_ViewBinding implements Unbinder {
  private FeaturedSearchItemCardHolder target;

  /**
   * Kept so unbind can detach the click listener without going back through the target.
   */
  private View containerView;

  public FeaturedSearchItemCardHolder_ViewBinding(final FeaturedSearchItemCardHolder target,
      View source) {
    this.target = target;

    View view;
    // The container is required, so a layout without this id fails here rather than leaving a null
    // container.
    view = Utils.findRequiredView(source, com.solrilia.kitchenstories.R.id.kschf_list_item_container, "method 'onCardViewClick'");
    target.container = view;
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    target.image = Utils.findOptionalViewAsType(source, R.id.kschf_list_item_image, "field 'image'", KSImageView.class);
    // A plain findViewById does no type check and yields null when the id is missing.
    target.imageContainer = source.findViewById(com.solrilia.kitchenstories.R.id.kschf_list_item_image_container);
    target.title = Utils.findOptionalViewAsType(source, R.id.kschf_list_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturedSearchItemCardHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.imageContainer = null;
    target.title = null;

    // Always non-null here, because the constructor failed unless the container was found.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
