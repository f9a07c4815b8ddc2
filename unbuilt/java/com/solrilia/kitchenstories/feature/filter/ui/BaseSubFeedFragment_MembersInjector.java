/*
 * Meets Dagger's MembersInjector contract for the generic fragment, but injectMembers is empty, so
 * it sets no fields on the instance.
 */
package com.solrilia.kitchenstories.feature.filter.ui;

import com.solrilia.kitchenstories.feature.filter.presentation.BaseSubFeedPresenterMethods;

import dagger.MembersInjector;

public final class BaseSubFeedFragment_MembersInjector<P extends BaseSubFeedPresenterMethods>
    implements MembersInjector<BaseSubFeedFragment<P>> {
  @Override
  public void injectMembers(BaseSubFeedFragment<P> instance) {
  }
}
