package com.solrilia.kitchenstories.feature.report;

public final class BuildConfig {
}
