/*
 * Fills the injected fields of a CommentGalleryPresenter from two providers. The event bus is set
 * through the base presenter's injector, and mCommentService is set directly. injectMembers must
 * run after the presenter is constructed.
 */
package com.solrilia.kitchenstories.mvp.comments.gallery;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.CommentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommentGalleryPresenter_MembersInjector implements MembersInjector<CommentGalleryPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<CommentService> mCommentServiceProvider;

  public CommentGalleryPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<CommentService> mCommentServiceProvider) {
    // These checks only run when assertions are enabled. Otherwise a null provider is stored and
    // fails only when injectMembers calls get on it.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mCommentServiceProvider != null;
    this.mCommentServiceProvider = mCommentServiceProvider;
  }

  public static MembersInjector<CommentGalleryPresenter> create(
      Provider<EventBus> mEventBusProvider, Provider<CommentService> mCommentServiceProvider) {
    return new CommentGalleryPresenter_MembersInjector(mEventBusProvider, mCommentServiceProvider);
  }

  @Override
  public void injectMembers(CommentGalleryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so every presenter receives whatever the providers return at
    // that moment.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mCommentService = mCommentServiceProvider.get();
  }
}
