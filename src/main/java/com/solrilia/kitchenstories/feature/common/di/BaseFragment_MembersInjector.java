/*
 * Sets the resource provider of a BaseFragment with any presenter type by assigning the field
 * directly, so that field must stay visible from this package.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi;

public final class BaseFragment_MembersInjector<P extends BasePresenterMethods> {
  public static <P extends BasePresenterMethods> void injectResourceProvider(
      BaseFragment<P> instance,
      ResourceProviderApi resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
