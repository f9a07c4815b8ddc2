/*
 * Dagger members injector for ArticleDetailPresenter: it keeps one Provider per dependency and, in
 * injectMembers, fills the inherited fields through the base-class injectors before setting the
 * presenter's own two service fields directly. Instances are built through create with all six
 * providers in a fixed order.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailPresenter_MembersInjector;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ArticleDetailPresenter_MembersInjector implements MembersInjector<ArticleDetailPresenter> {
	private final Provider<EventBus> mEventBusProvider;

	private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

	private final Provider<UserService> mUserServiceProvider;

	private final Provider<UserContentService> mUserContentServiceProvider;

	private final Provider<UltronService> mUltronServiceProvider;

	private final Provider<VideoPlayerService> mVideoPlayerServiceProvider;

	public ArticleDetailPresenter_MembersInjector(
			Provider<EventBus> mEventBusProvider,
			Provider<KitchenPreferences> mKitchenPreferencesProvider,
			Provider<UserService> mUserServiceProvider,
			Provider<UserContentService> mUserContentServiceProvider,
			Provider<UltronService> mUltronServiceProvider,
			Provider<VideoPlayerService> mVideoPlayerServiceProvider) {
		// These checks run only when assertions are enabled; otherwise a null provider is accepted
		// here and fails later when injectMembers calls get on it.
		assert mEventBusProvider != null;
		this.mEventBusProvider = mEventBusProvider;
		assert mKitchenPreferencesProvider != null;
		this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
		assert mUserServiceProvider != null;
		this.mUserServiceProvider = mUserServiceProvider;
		assert mUserContentServiceProvider != null;
		this.mUserContentServiceProvider = mUserContentServiceProvider;
		assert mUltronServiceProvider != null;
		this.mUltronServiceProvider = mUltronServiceProvider;
		assert mVideoPlayerServiceProvider != null;
		this.mVideoPlayerServiceProvider = mVideoPlayerServiceProvider;
	}

	public static MembersInjector<ArticleDetailPresenter> create(
			Provider<EventBus> mEventBusProvider,
			Provider<KitchenPreferences> mKitchenPreferencesProvider,
			Provider<UserService> mUserServiceProvider,
			Provider<UserContentService> mUserContentServiceProvider,
			Provider<UltronService> mUltronServiceProvider,
			Provider<VideoPlayerService> mVideoPlayerServiceProvider) {
		return new ArticleDetailPresenter_MembersInjector(
				mEventBusProvider,
				mKitchenPreferencesProvider,
				mUserServiceProvider,
				mUserContentServiceProvider,
				mUltronServiceProvider,
				mVideoPlayerServiceProvider);
	}

	/**
	 * Injection order goes from the topmost base class down: event bus first, then the three
	 * BaseDetailPresenter fields, then this class's fields; each get call fetches the instance at
	 * injection time, so the provider's scope decides whether instances are shared.
	 */
	@Override
	public void injectMembers(ArticleDetailPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
		BaseDetailPresenter_MembersInjector.injectMKitchenPreferences(
				instance, mKitchenPreferencesProvider);
		BaseDetailPresenter_MembersInjector.injectMUserService(instance, mUserServiceProvider);
		BaseDetailPresenter_MembersInjector.injectMUserContentService(
				instance, mUserContentServiceProvider);
		// Direct assignment works because these fields have package access and the injector lives
		// in the same package.
		instance.mUltronService = mUltronServiceProvider.get();
		instance.mVideoPlayerService = mVideoPlayerServiceProvider.get();
	}
}
