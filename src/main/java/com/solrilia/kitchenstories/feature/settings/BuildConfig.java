package com.solrilia.kitchenstories.feature.settings;

public final class BuildConfig {
}
