/*
 * Dagger members injector for CommentDetailPresenter. It keeps five providers and, in
 * injectMembers, passes each one to the static injector helper of the class that declares the
 * field. The event bus goes to BasePresenterImpl and the preferences and services go to
 * CommentListBasePresenter. create is a static factory that does the same as the constructor.
 */
package com.solrilia.kitchenstories.mvp.comments.commentdetail;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBasePresenter_MembersInjector;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommentDetailPresenter_MembersInjector
    implements MembersInjector<CommentDetailPresenter> {
  /**
   * Each provider supplies one field value at injection time; the providers themselves are stored,
   * not their values.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<CommentService> mCommentServiceProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  public CommentDetailPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<CommentService> mCommentServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the providers are
    // stored unchecked.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    assert mCommentServiceProvider != null;
    this.mCommentServiceProvider = mCommentServiceProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  public static MembersInjector<CommentDetailPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<CommentService> mCommentServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    return new CommentDetailPresenter_MembersInjector(
        mEventBusProvider,
        mKitchenPreferencesProvider,
        mCommentServiceProvider,
        mUserServiceProvider,
        mUserContentServiceProvider);
  }

  @Override
  public void injectMembers(CommentDetailPresenter instance) {
    // Fails fast with a descriptive message instead of failing inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field comes from the base presenter, so it uses that class's injector helper.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // The preference and service fields are declared in CommentListBasePresenter, so its injector
    // helpers set them.
    CommentListBasePresenter_MembersInjector.injectMKitchenPreferences(
        instance, mKitchenPreferencesProvider);
    CommentListBasePresenter_MembersInjector.injectMCommentService(
        instance, mCommentServiceProvider);
    CommentListBasePresenter_MembersInjector.injectMUserService(instance, mUserServiceProvider);
    CommentListBasePresenter_MembersInjector.injectMUserContentService(
        instance, mUserContentServiceProvider);
  }
}
