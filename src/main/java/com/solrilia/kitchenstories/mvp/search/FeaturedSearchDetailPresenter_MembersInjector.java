/*
 * Fills the injected fields of a FeaturedSearchDetailPresenter from four providers. The event bus
 * and the filter service are set through the helpers of the base classes that declare them, while
 * the user and user content services are assigned straight to the presenter's fields. Injection
 * has to happen before the presenter loads anything, which is why createPresenterInstance in
 * FeaturedSearchDetailActivity injects it right after constructing it.
 */
package com.solrilia.kitchenstories.mvp.search;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeaturedSearchDetailPresenter_MembersInjector implements MembersInjector<FeaturedSearchDetailPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  private final Provider<FilterService> mFilterServiceProvider;

  public FeaturedSearchDetailPresenter_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider, Provider<UserContentService> mUserContentServiceProvider, Provider<FilterService> mFilterServiceProvider) {  
    // These asserts check for null providers only when Java assertions are enabled; otherwise,
    // whatever is passed in is stored as is.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
    assert mFilterServiceProvider != null;
    this.mFilterServiceProvider = mFilterServiceProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<FeaturedSearchDetailPresenter> create(Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider, Provider<UserContentService> mUserContentServiceProvider, Provider<FilterService> mFilterServiceProvider) {  
      return new FeaturedSearchDetailPresenter_MembersInjector(mEventBusProvider, mUserServiceProvider, mUserContentServiceProvider, mFilterServiceProvider);
  }

  @Override
  public void injectMembers(FeaturedSearchDetailPresenter instance) {  
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    
    // The helper receives the provider itself, not a resolved value, so when the bus is fetched is
    // left to that helper.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    
    
    // get is called here, at injection time, and the field keeps the service instance it returns.
    instance.mUserService = mUserServiceProvider.get();
    
    
    instance.mUserContentService = mUserContentServiceProvider.get();
    
    
    BaseSortableFeedItemListPresenter_MembersInjector.injectMFilterService(instance, mFilterServiceProvider);
  }

}
