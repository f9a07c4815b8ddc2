/*
 * Binds a BaseHorizontalScrollContainerHolder's views from a source view and releases them again.
 * The constructor looks each view up by id with optional lookups, so a missing id leaves that
 * field null instead of throwing. It also attaches a debounced click on the title layout that
 * calls onShowMoreClick. unbind undoes this once: it clears every field and detaches the listener.
 */
package com.solrilia.kitchenstories.mvp.base.horizontalscroll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.HorizontalScrollContainerRecyclerView;

public class BaseHorizontalScrollContainerHolder_ViewBinding implements Unbinder {
  private BaseHorizontalScrollContainerHolder target;

  /**
   * Remembers the title layout that holds the click listener so unbind can detach it; stays null
   * when that layout is missing.
   */
  private View view2131362317;

  public BaseHorizontalScrollContainerHolder_ViewBinding(
      final BaseHorizontalScrollContainerHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.horizontal_scroll_recycler_view, "field 'recyclerView'", HorizontalScrollContainerRecyclerView.class);
    target.dotsLayout = Utils.findOptionalViewAsType(source, R.id.page_indicator, "field 'dotsLayout'", LinearLayout.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.showMore = source.findViewById(R.id.module_landing_page_more);
    view = source.findViewById(R.id.title_layout);
    target.titleContainer = Utils.castView(view, R.id.title_layout, "field 'titleContainer'", ViewGroup.class);
    // The listener is attached only if the title layout exists, matching the optional lookups
    // above.
    if (view != null) {
      view2131362317 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowMoreClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseHorizontalScrollContainerHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dotsLayout = null;
    target.titleView = null;
    target.showMore = null;
    target.titleContainer = null;

    if (view2131362317 != null) {
      view2131362317.setOnClickListener(null);
      view2131362317 = null;
    }
  }
}
