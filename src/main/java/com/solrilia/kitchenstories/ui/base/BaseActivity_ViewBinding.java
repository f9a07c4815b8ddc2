/*
 * Wires a BaseActivity to its views. The constructor finds an optional cast button and an optional
 * container in the given root view and sends container clicks to onCastContainerClick. unbind
 * undoes this only once: a second call throws because the target is already null.
 */
package com.solrilia.kitchenstories.ui.base;

import androidx.mediarouter.app.MediaRouteButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View containerCurrentView;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup, so a layout without this id leaves the field null instead of failing.
    target.mMediaRouteButton = Utils.findOptionalViewAsType(source, R.id.media_route_button, "field 'mMediaRouteButton'", MediaRouteButton.class);
    view = source.findViewById(R.id.container_current);
    if (view != null) {
      containerCurrentView = view;
      // The debouncing listener drops clicks that come in quick succession, so a burst of taps
      // runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCastContainerClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mMediaRouteButton = null;

    if (containerCurrentView != null) {
      containerCurrentView.setOnClickListener(null);
      containerCurrentView = null;
    }
  }
}
