package com.solrilia.kitchenstories.feature.debugmode;

public final class BuildConfig {
}
