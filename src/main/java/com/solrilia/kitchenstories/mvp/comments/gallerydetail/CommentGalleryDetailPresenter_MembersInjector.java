/*
 * Fills a gallery presenter's injected fields from two providers: the event bus through the base
 * presenter injector, then the comment service directly into its package-visible field. create is
 * the factory entry point, and injectMembers rejects a null instance. The providers are asked on
 * each injection, so how often a new service or bus is handed out depends on their scope.
 */
package com.solrilia.kitchenstories.mvp.comments.gallerydetail;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.CommentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommentGalleryDetailPresenter_MembersInjector
  implements MembersInjector<CommentGalleryDetailPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<CommentService> mCommentServiceProvider;

  public CommentGalleryDetailPresenter_MembersInjector(
    Provider<EventBus> mEventBusProvider,
    Provider<CommentService> mCommentServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mCommentServiceProvider != null;
    this.mCommentServiceProvider = mCommentServiceProvider;
  }

  public static MembersInjector<CommentGalleryDetailPresenter> create(
          Provider<EventBus> mEventBusProvider,
          Provider<CommentService> mCommentServiceProvider) {
    return new CommentGalleryDetailPresenter_MembersInjector(mEventBusProvider, mCommentServiceProvider);
  }

@Override
  public void injectMembers(CommentGalleryDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mCommentService = mCommentServiceProvider.get();
  }

}
