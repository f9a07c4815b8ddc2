/*
 * Fills FeedDetailPresenter's two injected fields. attach looks up the ShareManager and EventBus
 * bindings by key, getDependencies reports both as members-injection dependencies, and
 * injectMembers copies each binding's instance into the presenter. attach has to run before
 * injectMembers, since both binding fields start out null.
 */
package com.solrilia.kitchenstories.mvp.feeddetail;

import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public final class FeedDetailPresenter$$InjectAdapter extends Binding<FeedDetailPresenter> {
    private Binding<ShareManager> mSharingHelper;
    private Binding<EventBus> mEventBus;

    public FeedDetailPresenter$$InjectAdapter() {
        // No provide key and a members key means this binding only injects fields into an existing
        // presenter; it is also not a singleton.
        super(null, "members/com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailPresenter", false, FeedDetailPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        this.mSharingHelper = (Binding<ShareManager>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", FeedDetailPresenter.class, getClass().getClassLoader());
        this.mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", FeedDetailPresenter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mSharingHelper);
        injectMembersBindings.add(mEventBus);
    }

    @Override
    public void injectMembers(FeedDetailPresenter object) {
        object.mSharingHelper = mSharingHelper.get();
        object.mEventBus = mEventBus.get();
    }
}
