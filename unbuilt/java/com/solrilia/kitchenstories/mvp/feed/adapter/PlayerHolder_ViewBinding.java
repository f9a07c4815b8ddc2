/*
 * Binds PlayerHolder's title and show-more text views and two click targets, after the base
 * auto-play holder binding has run. Clicks on card_view call onShowVideoClick and clicks on
 * module_title_container call onShowRecipeClick, both through debouncing listeners. unbind clears
 * these fields and listeners before handing over to the base unbind.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.autoplay.BaseVideoAutoPlayHolder_ViewBinding;

public class PlayerHolder_ViewBinding extends BaseVideoAutoPlayHolder_ViewBinding {
  private PlayerHolder target;

  private View view2131820793;

  private View view2131821120;

  @UiThread
  public PlayerHolder_ViewBinding(final PlayerHolder target, View source) {
    // The base binding runs first and binds the fields the base holder class declares.
    super(target, source);

    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The show_more view fills the field named mShowRecipe.
    target.mShowRecipe = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'mShowRecipe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onShowVideoClick'");
    view2131820793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.module_title_container, "method 'onShowRecipeClick'");
    view2131821120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRecipeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerHolder target = this.target;
    // A second unbind throws here before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mShowRecipe = null;

    // Both click views are required, so their listeners are removed without null checks.
    view2131820793.setOnClickListener(null);
    view2131820793 = null;
    view2131821120.setOnClickListener(null);
    view2131821120 = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
