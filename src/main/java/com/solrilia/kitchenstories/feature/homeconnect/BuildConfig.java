package com.solrilia.kitchenstories.feature.homeconnect;

public final class BuildConfig {
}
