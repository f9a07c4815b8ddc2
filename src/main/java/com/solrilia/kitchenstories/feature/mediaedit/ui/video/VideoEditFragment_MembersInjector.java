package com.solrilia.kitchenstories.feature.mediaedit.ui.video;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class VideoEditFragment_MembersInjector {
}
