package com.solrilia.kitchenstories.feature.filter;

public final class BuildConfig {
}
