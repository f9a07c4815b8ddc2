/*
 * Declares a holder that cannot be instantiated, for a Dagger Android injector of
 * CommentDetailFragment and the factory interface that creates that injector.
 */
package com.solrilia.kitchenstories.feature.comment.di;

import com.solrilia.kitchenstories.feature.comment.ui.detail.CommentDetailFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommentModule_ContributeCommentDetailFragment {
  private FeatureCommentModule_ContributeCommentDetailFragment() {}

  public interface CommentDetailFragmentSubcomponent extends AndroidInjector<CommentDetailFragment> {
    interface Factory extends AndroidInjector.Factory<CommentDetailFragment> {}
  }
}
