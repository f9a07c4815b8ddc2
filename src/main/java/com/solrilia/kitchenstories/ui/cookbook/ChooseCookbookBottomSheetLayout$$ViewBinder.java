/*
 * Connects a ChooseCookbookBottomSheetLayout to the views inside its inflated layout. bind looks
 * up each required view by id in source, casts it to the field's declared type and stores it on
 * the target, then wires the fab and the info bar to the target's click handlers through
 * debouncing listeners. unbind clears only the view fields, so both click listeners stay attached
 * to their views. findRequiredView throws if an id is absent, so the layout must contain all eight
 * ids.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class ChooseCookbookBottomSheetLayout$$ViewBinder<T extends ChooseCookbookBottomSheetLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mCollapsingToolbar is declared as a plain View, so unlike the typed fields below it needs no
    // castView step.
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recipe_title, "field 'mRecipeTitle'");
    target.mRecipeTitle = finder.castView(view, R.id.recipe_title, "field 'mRecipeTitle'");
    view = finder.findRequiredView(source, R.id.user_header_name, "field 'mRecipeOwnerName'");
    target.mRecipeOwnerName = finder.castView(view, R.id.user_header_name, "field 'mRecipeOwnerName'");
    view = finder.findRequiredView(source, R.id.recipe_image, "field 'mRecipeImageView'");
    target.mRecipeImageView = finder.castView(view, R.id.recipe_image, "field 'mRecipeImageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The description names the handler method rather than a field, so a missing fab id is
    // reported against onClick.
    view = finder.findRequiredView(source, R.id.fab, "method 'onClick'");
    // DebouncingOnClickListener lets rapid repeated taps reach the handler once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_bar, "method 'onClickInfoBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickInfoBar(p0);
      }
    });
  }

  /**
   * The target must not touch its view fields after this call, since each of them becomes null.
   */
  @Override public void unbind(T target) {
    target.mCollapsingToolbar = null;
    target.mRecyclerView = null;
    target.mRecipeTitle = null;
    target.mRecipeOwnerName = null;
    target.mRecipeImageView = null;
    target.mTitle = null;
  }
}
