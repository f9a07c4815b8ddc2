/*
 * Fills a CommentListPresenter's injected fields from five providers: the event bus, preferences,
 * and the comment, user and user content services. The constructor stores the providers and checks
 * each for null with an assert. injectMembers rejects a null instance. It then hands the event bus
 * provider to BasePresenterImpl's injector and the other four to CommentListBasePresenter's, so
 * each field is set through those classes' own injectors.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBasePresenter_MembersInjector;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommentListPresenter_MembersInjector implements MembersInjector<CommentListPresenter> {
    private final Provider<EventBus> mEventBusProvider;

    private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

    private final Provider<CommentService> mCommentServiceProvider;

    private final Provider<UserService> mUserServiceProvider;

    private final Provider<UserContentService> mUserContentServiceProvider;

    public CommentListPresenter_MembersInjector(Provider<EventBus> mEventBusProvider,
                                                Provider<KitchenPreferences> mKitchenPreferencesProvider,
                                                Provider<CommentService> mCommentServiceProvider,
                                                Provider<UserService> mUserServiceProvider,
                                                Provider<UserContentService> mUserContentServiceProvider) {
        // These assert statements run only when assertions are enabled; otherwise a null provider
        // is stored without a check.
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

    /**
     * A static factory with the same arguments as the constructor, returned as the MembersInjector
     * interface type.
     */
    public static MembersInjector<CommentListPresenter> create(Provider<EventBus> mEventBusProvider,
                                                               Provider<KitchenPreferences> mKitchenPreferencesProvider,
                                                               Provider<CommentService> mCommentServiceProvider,
                                                               Provider<UserService> mUserServiceProvider,
                                                               Provider<UserContentService> mUserContentServiceProvider) {
        return new CommentListPresenter_MembersInjector(mEventBusProvider,
                mKitchenPreferencesProvider,
                mCommentServiceProvider,
                mUserServiceProvider,
                mUserContentServiceProvider);
    }

    @Override
    public void injectMembers(CommentListPresenter instance) {
        // Unlike the asserts in the constructor, this null check always runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call receives the provider itself, and the helper class named in each call sets the
        // value.
        BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
        CommentListBasePresenter_MembersInjector.injectMKitchenPreferences(instance, mKitchenPreferencesProvider);
        CommentListBasePresenter_MembersInjector.injectMCommentService(instance, mCommentServiceProvider);
        CommentListBasePresenter_MembersInjector.injectMUserService(instance, mUserServiceProvider);
        CommentListBasePresenter_MembersInjector.injectMUserContentService(instance, mUserContentServiceProvider);
    }
}
