package com.solrilia.kitchenstories.feature.common;

public final class BuildConfig {
}
