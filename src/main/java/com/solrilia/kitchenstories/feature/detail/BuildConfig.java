package com.solrilia.kitchenstories.feature.detail;

public final class BuildConfig {
}
