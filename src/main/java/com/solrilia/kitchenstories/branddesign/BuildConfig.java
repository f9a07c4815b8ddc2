package com.solrilia.kitchenstories.branddesign;

public final class BuildConfig {
}
