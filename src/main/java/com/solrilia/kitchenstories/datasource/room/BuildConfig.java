package com.solrilia.kitchenstories.datasource.room;

public final class BuildConfig {
}
