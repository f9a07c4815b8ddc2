/*
 * Wires the five views of a follower row into FollowerListHolder fields. bind finds each view by
 * id in the source, casts it to its field type and stores it. It also puts a debouncing click
 * listener on the follow button that calls onFollowClick. unbind clears the same five fields.
 * findRequiredView fails when an id is absent, and the description string names the field in that
 * failure.
 */
package com.solrilia.kitchenstories.ui.follow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class FollowerListHolder$$ViewBinder<T extends FollowerListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.user_pic, "field 'mUserPic'");
    target.mUserPic = (ImageView) finder.castView(view, R.id.user_pic, "field 'mUserPic'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'mUserName'");
    target.mUserName = (TextView) finder.castView(view, R.id.name, "field 'mUserName'");
    view = (View) finder.findRequiredView(source, R.id.follower_count, "field 'mFollowerCount'");
    target.mFollowerCount = (TextView) finder.castView(view, R.id.follower_count, "field 'mFollowerCount'");
    view = (View) finder.findRequiredView(source, R.id.recipe_count, "field 'mRecipeCount'");
    target.mRecipeCount = (TextView) finder.castView(view, R.id.recipe_count, "field 'mRecipeCount'");
    view = (View) finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onFollowClick'");
    target.mBtnFollow = (Button) finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onFollowClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mUserPic = null;
    target.mUserName = null;
    target.mFollowerCount = null;
    target.mRecipeCount = null;
    target.mBtnFollow = null;
  }
}
