package com.solrilia.kitchenstories.datasource.filesystem;

public final class BuildConfig {
}
