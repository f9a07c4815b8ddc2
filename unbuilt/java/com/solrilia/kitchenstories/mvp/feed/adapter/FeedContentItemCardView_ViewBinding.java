/*
 * Connects FeedContentItemCardView's annotated fields and click methods to views found under a
 * source view, and undoes that on unbind. Required views throw through Utils when missing, while
 * optional ones may be left null. Click listeners are debouncing wrappers that call the card's
 * handler methods. Each view that gets a listener is also kept in a field so unbind can detach it.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class FeedContentItemCardView_ViewBinding implements Unbinder {
  private FeedContentItemCardView target;

  /**
   * view2131820793, view2131821061 and view2131821116 hold the card_view, btn_play and
   * likes_container views whose listeners unbind removes.
   */
  private View view2131820793;

  private View view2131821061;

  private View view2131821116;

  @UiThread
  public FeedContentItemCardView_ViewBinding(final FeedContentItemCardView target,
      View source) {
    this.target = target;

    View view;
    // card_view is both the mContainer field and the click target for onCardViewClick; the text
    // names both in the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'mContainer' and method 'onCardViewClick'");
    target.mContainer = view;
    view2131820793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", KSImageView.class);
    target.mImageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'mImageContainer'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findOptionalViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    // Looked up with plain findViewById so it may be null; castView checks its type, and the
    // listener is attached only when the view exists.
    view = source.findViewById(R.id.btn_play);
    target.mButtonPlay = Utils.castView(view, R.id.btn_play, "field 'mButtonPlay'", ImageView.class);
    if (view != null) {
      view2131821061 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlayButtonClick();
        }
      });
    }
    // Assigned without a cast because mLikesContainer is typed as a plain View.
    view = source.findViewById(R.id.likes_container);
    target.mLikesContainer = view;
    if (view != null) {
      view2131821116 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikeClicked();
        }
      });
    }
    target.mLikesIcon = Utils.findOptionalViewAsType(source, R.id.likes_icon, "field 'mLikesIcon'", ImageView.class);
    target.mLikeText = Utils.findOptionalViewAsType(source, R.id.likes_count, "field 'mLikeText'", TextView.class);
    target.mTimeText = Utils.findOptionalViewAsType(source, R.id.time, "field 'mTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedContentItemCardView target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mImage = null;
    target.mImageContainer = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mButtonPlay = null;
    target.mLikesContainer = null;
    target.mLikesIcon = null;
    target.mLikeText = null;
    target.mTimeText = null;

    // card_view is required, so its listener always exists and is removed without a null check,
    // unlike the two optional views below.
    view2131820793.setOnClickListener(null);
    view2131820793 = null;
    if (view2131821061 != null) {
      view2131821061.setOnClickListener(null);
      view2131821061 = null;
    }
    if (view2131821116 != null) {
      view2131821116.setOnClickListener(null);
      view2131821116 = null;
    }
  }
}
