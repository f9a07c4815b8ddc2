package com.solrilia.kitchenstories.feature.howto;

public final class BuildConfig {
}
