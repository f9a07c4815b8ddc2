package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer;

import dagger.MembersInjector;

/**
 * Dagger's members-injection contract for VideoTrimmerActivity.
 */
public final class VideoTrimmerActivity_MembersInjector implements MembersInjector<VideoTrimmerActivity> {
}
