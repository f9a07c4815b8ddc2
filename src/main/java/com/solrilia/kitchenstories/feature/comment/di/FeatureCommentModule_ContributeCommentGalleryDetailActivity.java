/*
 * Declares a holder that cannot be instantiated, for a Dagger Android injector of
 * CommentGalleryDetailActivity and the factory interface that creates that injector.
 */
package com.solrilia.kitchenstories.feature.comment.di;

import com.solrilia.kitchenstories.feature.comment.ui.gallerydetail.CommentGalleryDetailActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommentModule_ContributeCommentGalleryDetailActivity {
  private FeatureCommentModule_ContributeCommentGalleryDetailActivity() {}

  public interface CommentGalleryDetailActivitySubcomponent extends AndroidInjector<CommentGalleryDetailActivity> {
    interface Factory extends AndroidInjector.Factory<CommentGalleryDetailActivity> {}
  }
}
