package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer;

/**
 * Dagger's members injector for VideoTrimmerActivity.
 */
public final class VideoTrimmerActivity_MembersInjector {
}
