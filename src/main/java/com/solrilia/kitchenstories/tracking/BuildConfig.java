package com.solrilia.kitchenstories.tracking;

public final class BuildConfig {
}
