/*
 * Builds and injects a presenter's dependencies for a Dagger 1 object graph. attach looks up six
 * bindings by string key. getDependencies reports them all as members-injection dependencies.
 * injectMembers then copies each binding's instance into the matching presenter field. attach must
 * run before injectMembers, because until then every binding field is null.
 */
package com.solrilia.kitchenstories.mvp.article;

import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * A {@code Binding} for {@link com.solrilia.kitchenstories.mvp.article.ArticleDetailPresenter}.
 */
public final class ArticleDetailPresenter$$InjectAdapter extends Binding<ArticleDetailPresenter> {
    /** Injected field */
    private Binding<UltronService> mUltronService;
    /** Injected field */
    private Binding<UserContentService> mUserContentService;
    /** Injected field */
    private Binding<UserService> mUserService;
    /** Injected field */
    private Binding<EventBus> mEventBus;
    /** Injected field */
    private Binding<ShareManager> mShareManager;
    /** Injected field */
    private Binding<KitchenPreferences> mKitchenPreferences;

    /**
     * Creates a new adapter.
     */
    public ArticleDetailPresenter$$InjectAdapter() {
        // A null provide key and a "members/" key make this binding inject fields into an existing
        // presenter rather than construct one. The false flag marks it as not a singleton.
        super(null, "members/com.solrilia.kitchenstories.mvp.article.ArticleDetailPresenter", false, ArticleDetailPresenter.class);
    }

    /**
     * Each dependency is requested by its string key, with the presenter class as the requiring
     * type and this adapter's class loader for resolving the key.
     */
    @Override
    public void attach(Linker linker) {
        mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", ArticleDetailPresenter.class, getClass().getClassLoader());
        mUserContentService = (Binding<UserContentService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserContentService", ArticleDetailPresenter.class, getClass().getClassLoader());
        mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", ArticleDetailPresenter.class, getClass().getClassLoader());
        mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", ArticleDetailPresenter.class, getClass().getClassLoader());
        mShareManager = (Binding<ShareManager>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", ArticleDetailPresenter.class, getClass().getClassLoader());
        mKitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", ArticleDetailPresenter.class, getClass().getClassLoader());
    }

    /**
     * All six bindings go into injectMembersBindings and none into getBindings, because the
     * presenter is never built through this binding.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mUltronService);
        injectMembersBindings.add(mUserContentService);
        injectMembersBindings.add(mUserService);
        injectMembersBindings.add(mEventBus);
        injectMembersBindings.add(mShareManager);
        injectMembersBindings.add(mKitchenPreferences);
    }

    /**
     * get() is called on every binding at each injection, so the presenter receives whatever
     * instance each binding yields at that moment.
     */
    @Override
    public void injectMembers(ArticleDetailPresenter object) {
        object.mUltronService = mUltronService.get();
        object.mUserContentService = mUserContentService.get();
        object.mUserService = mUserService.get();
        object.mEventBus = mEventBus.get();
        object.mShareManager = mShareManager.get();
        object.mKitchenPreferences = mKitchenPreferences.get();
    }

}
