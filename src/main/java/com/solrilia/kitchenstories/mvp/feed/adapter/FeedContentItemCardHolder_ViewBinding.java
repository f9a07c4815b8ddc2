/*
 * Binds a feed content card's views into a FeedContentItemCardHolder and wires up to three
 * debounced click listeners. The container is required and routes to onCardViewClick. The play
 * button and likes container are optional, routing to onPlayButtonClick and onLikeClicked. A
 * layout may therefore omit play, likes and text views, and the holder must cope with null fields.
 * unbind nulls every bound field and removes whichever listeners were actually attached.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.R;

public final class FeedContentItemCardHolder_ViewBinding implements Unbinder {
  private FeedContentItemCardHolder target;

  private View containerView;

  /**
   * Null when the layout has no btn_play, which tells unbind there is no listener to remove.
   */
  private View playButtonView;

  /**
   * Null when the layout has no likes_container, which likewise tells unbind to skip it.
   */
  private View likesContainerView;

  public FeedContentItemCardHolder_ViewBinding(final FeedContentItemCardHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.solrilia.kitchenstories.R.id.container, "method 'onCardViewClick'");
    target.container = view;
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", KSImageView.class);
    target.imageContainer = source.findViewById(com.solrilia.kitchenstories.R.id.image_container);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findOptionalViewAsType(source, com.solrilia.kitchenstories.R.id.sub_title, "field 'subTitle'", TextView.class);
    // The play button is optional: the found view is reused both for the typed field and for the
    // listener.
    view = source.findViewById(com.solrilia.kitchenstories.R.id.btn_play);
    target.buttonPlay = Utils.castView(view, com.solrilia.kitchenstories.R.id.btn_play, "field 'buttonPlay'", ImageView.class);
    // The listener is attached only when the view exists, so layouts without a play button bind
    // without error.
    if (view != null) {
      playButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlayButtonClick();
        }
      });
    }
    target.likesIcon = Utils.findOptionalViewAsType(source, com.solrilia.kitchenstories.R.id.likes_icon, "field 'likesIcon'", ImageView.class);
    target.likeText = Utils.findOptionalViewAsType(source, com.solrilia.kitchenstories.R.id.likes_count, "field 'likeText'", TextView.class);
    target.timeText = Utils.findOptionalViewAsType(source, com.solrilia.kitchenstories.R.id.time, "field 'timeText'", TextView.class);
    // There is no field for the likes container; it is held only as a click target for
    // onLikeClicked.
    view = source.findViewById(com.solrilia.kitchenstories.R.id.likes_container);
    if (view != null) {
      likesContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikeClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    FeedContentItemCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.imageContainer = null;
    target.title = null;
    target.subTitle = null;
    target.buttonPlay = null;
    target.likesIcon = null;
    target.likeText = null;
    target.timeText = null;

    containerView.setOnClickListener(null);
    containerView = null;
    // These null checks mirror the optional lookups in the constructor.
    if (playButtonView != null) {
      playButtonView.setOnClickListener(null);
      playButtonView = null;
    }
    if (likesContainerView != null) {
      likesContainerView.setOnClickListener(null);
      likesContainerView = null;
    }
  }
}
