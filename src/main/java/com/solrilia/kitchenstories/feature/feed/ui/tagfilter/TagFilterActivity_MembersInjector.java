package com.solrilia.kitchenstories.feature.feed.ui.tagfilter;

import dagger.MembersInjector;

/**
 * Dagger's members-injection contract for TagFilterActivity.
 */
public final class TagFilterActivity_MembersInjector implements MembersInjector<TagFilterActivity> {
    /** The activity takes its presenter through its delegate; nothing is injected here. */
    @Override
    public void injectMembers(TagFilterActivity instance) {
    }
}
