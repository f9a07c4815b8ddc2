package com.solrilia.kitchenstories.feature.mediaedit;

public final class BuildConfig {
}
