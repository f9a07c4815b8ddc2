/*
 * Finds each of the seven views that AuthorInformationHolder shows in the given source by resource
 * id, casts it to the type of the matching holder field and stores it there; unbind sets the same
 * seven fields back to null. The id-to-field pairs must match the holder's @Bind annotations and
 * the ids in its layout.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class AuthorInformationHolder$$ViewBinder<T extends AuthorInformationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the source has no view with this id, naming the field from the
    // quoted text; castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.image, "field 'mParallaxImage'");
    target.mParallaxImage = finder.castView(view, R.id.image, "field 'mParallaxImage'");
    view = finder.findRequiredView(source, R.id.image_frame, "field 'mImageFrame'");
    target.mImageFrame = finder.castView(view, R.id.image_frame, "field 'mImageFrame'");
    view = finder.findRequiredView(source, R.id.author_image, "field 'mAuthorImage'");
    target.mAuthorImage = finder.castView(view, R.id.author_image, "field 'mAuthorImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.user_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mSubTitle'");
    target.mSubTitle = finder.castView(view, R.id.sub_title, "field 'mSubTitle'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mParallaxImage = null;
    target.mImageFrame = null;
    target.mAuthorImage = null;
    target.mName = null;
    target.mDate = null;
    target.mSubTitle = null;
  }
}
