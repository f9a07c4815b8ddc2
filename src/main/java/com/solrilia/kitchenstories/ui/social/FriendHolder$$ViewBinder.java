/*
 * ButterKnife binder for FriendHolder. bind looks up the required picture view, casts it into
 * userpic and attaches a debouncing click listener that forwards taps to dispatchClickToAdapter.
 * unbind clears userpic, so the holder no longer references the view.
 */
package com.solrilia.kitchenstories.ui.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class FriendHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.social.FriendHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_friend_item_image, "field 'userpic' and method 'dispatchClickToAdapter'");
    target.userpic = finder.castView(view, R.id.profile_friend_item_image, "field 'userpic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.dispatchClickToAdapter();
      }
    });
  }

  @Override public void unbind(T target) {
    target.userpic = null;
  }
}
