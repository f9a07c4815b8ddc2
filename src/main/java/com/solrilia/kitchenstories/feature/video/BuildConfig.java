package com.solrilia.kitchenstories.feature.video;

public final class BuildConfig {
}
