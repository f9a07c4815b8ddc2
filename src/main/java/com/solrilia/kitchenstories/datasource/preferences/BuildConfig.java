package com.solrilia.kitchenstories.datasource.preferences;

public final class BuildConfig {
}
