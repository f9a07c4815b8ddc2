package com.solrilia.kitchenstories.ui.feed;

import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * A binding to inject members into {@link com.solrilia.kitchenstories.ui.feed.VideoFeedPresenter}
 */
public final class VideoFeedPresenter$$InjectAdapter extends Binding<VideoFeedPresenter> {

    private Binding<EventBus> mEventBus;
    private Binding<UltronService> mUltronService;

    public VideoFeedPresenter$$InjectAdapter() {
        // A null provide key means this binding only injects members and never creates a
        // presenter. The false marks it as not a singleton.
        super(null, "members/com.solrilia.kitchenstories.ui.feed.VideoFeedPresenter", false, VideoFeedPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
        // Bindings are requested by fully qualified type name, so these keys must match the field
        // types or linking fails.
        mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", VideoFeedPresenter.class, getClass().getClassLoader());
        mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", VideoFeedPresenter.class, getClass().getClassLoader());
    }

    /**
     * Used internally to add their own dependencies for the statically linked
     * bindings/providers in their dependency graph.
     * Add your dependencies to the {@code getBindings} set.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are members bindings because they are set on fields rather than passed to a
        // constructor.
        injectMembersBindings.add(mEventBus);
        injectMembersBindings.add(mUltronService);
    }

    /**
     * Used internally to inject field and methods declared by this class.
     */
    @Override public void injectMembers(VideoFeedPresenter object) {
        // attach must have run first, since each field is filled from its linked binding's get().
        object.mEventBus = mEventBus.get();
        object.mUltronService = mUltronService.get();
    }
}
