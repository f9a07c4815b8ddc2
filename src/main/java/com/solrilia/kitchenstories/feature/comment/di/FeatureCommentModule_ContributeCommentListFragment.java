/*
 * Declares a holder that cannot be instantiated, for a Dagger Android injector of
 * CommentListFragment and the factory interface that creates that injector.
 */
package com.solrilia.kitchenstories.feature.comment.di;

import com.solrilia.kitchenstories.feature.comment.ui.list.CommentListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCommentModule_ContributeCommentListFragment {
  private FeatureCommentModule_ContributeCommentListFragment() {}

  public interface CommentListFragmentSubcomponent extends AndroidInjector<CommentListFragment> {
    interface Factory extends AndroidInjector.Factory<CommentListFragment> {}
  }
}
