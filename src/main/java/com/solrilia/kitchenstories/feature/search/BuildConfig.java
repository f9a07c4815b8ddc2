package com.solrilia.kitchenstories.feature.search;

public final class BuildConfig {
}
