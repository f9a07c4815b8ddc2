/*
 * Fills the injected fields of CommentListBasePresenter from javax.inject providers. injectMembers
 * first hands the EventBus provider to the base presenter's injector, then takes one instance from
 * each remaining provider. The static inject methods set a single field each, so other injectors
 * can fill these fields one at a time.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ultron.model.base.Page;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the providers only. Each injection asks them for instances, so scoping is left to the
 * providers.
 */
public final class CommentListBasePresenter_MembersInjector<V extends BaseCommentListContract.BaseCommentListViewMethods, T, P extends Page<T>> implements MembersInjector<CommentListBasePresenter<V, T, P>> {
  private Provider<CommentService> mCommentServiceProvider;

  private Provider<EventBus> mEventBusProvider;

  private Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private Provider<UserContentService> mUserContentServiceProvider;

  private Provider<UserService> mUserServiceProvider;

  /**
   * Parameter order is EventBus, preferences, comment service, user service, then user-content
   * service. It differs from the field order, and create passes arguments in this same order.
   */
  public CommentListBasePresenter_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<CommentService> mCommentServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    this.mCommentServiceProvider = mCommentServiceProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  public static <V extends BaseCommentListContract.BaseCommentListViewMethods, T, P extends Page<T>> MembersInjector<CommentListBasePresenter<V, T, P>> create(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<CommentService> mCommentServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    return new CommentListBasePresenter_MembersInjector<V, T, P>(mEventBusProvider,
        mKitchenPreferencesProvider, mCommentServiceProvider, mUserServiceProvider,
        mUserContentServiceProvider);
  }

  @Override
  public void injectMembers(final CommentListBasePresenter<V, T, P> instance) {
    // Fails fast on null before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The EventBus field belongs to the base presenter, so its injector sets it.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mCommentService = mCommentServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    // The user-content field is package-private, which this class can reach because it shares the
    // package.
    instance.mUserContentService = mUserContentServiceProvider.get();
  }

  /**
   * Each call invokes get on the provider once. Whether that yields a new instance depends on the
   * provider.
   */
  public static <V extends BaseCommentListContract.BaseCommentListViewMethods, T, P extends Page<T>> void injectMKitchenPreferences(
      CommentListBasePresenter<V, T, P> instance,
      Provider<KitchenPreferences> mKitchenPreferencesProvider) {
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
  }

  public static <V extends BaseCommentListContract.BaseCommentListViewMethods, T, P extends Page<T>> void injectMCommentService(
      CommentListBasePresenter<V, T, P> instance, Provider<CommentService> mCommentServiceProvider) {
    instance.mCommentService = mCommentServiceProvider.get();
  }

  public static <V extends BaseCommentListContract.BaseCommentListViewMethods, T, P extends Page<T>> void injectMUserService(
      CommentListBasePresenter<V, T, P> instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static <V extends BaseCommentListContract.BaseCommentListViewMethods, T, P extends Page<T>> void injectMUserContentService(
      CommentListBasePresenter<V, T, P> instance,
      Provider<UserContentService> mUserContentServiceProvider) {
    instance.mUserContentService = mUserContentServiceProvider.get();
  }
}
