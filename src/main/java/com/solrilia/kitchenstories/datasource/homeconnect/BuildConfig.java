package com.solrilia.kitchenstories.datasource.homeconnect;

public final class BuildConfig {
}
