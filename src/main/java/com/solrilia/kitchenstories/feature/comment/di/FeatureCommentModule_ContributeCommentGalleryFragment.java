/*
 * Declares a holder that cannot be instantiated, for a Dagger Android injector of
 * CommentGalleryFragment and the factory interface that creates that injector.
 */
package com.solrilia.kitchenstories.feature.comment.di;

import com.solrilia.kitchenstories.feature.comment.ui.gallery.CommentGalleryFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommentModule_ContributeCommentGalleryFragment {
  private FeatureCommentModule_ContributeCommentGalleryFragment() {}

  public interface CommentGalleryFragmentSubcomponent extends AndroidInjector<CommentGalleryFragment> {
    interface Factory extends AndroidInjector.Factory<CommentGalleryFragment> {}
  }
}
