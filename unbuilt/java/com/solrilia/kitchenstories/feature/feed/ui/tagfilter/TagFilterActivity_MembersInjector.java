package com.solrilia.kitchenstories.feature.feed.ui.tagfilter;

import dagger.MembersInjector;

/**
 * Dagger's members-injection contract for TagFilterActivity.
 */
public final class TagFilterActivity_MembersInjector implements MembersInjector<TagFilterActivity> {
}
