package com.solrilia.kitchenstories.feature.rating;

public final class BuildConfig {
}
