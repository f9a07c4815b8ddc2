package com.solrilia.kitchenstories.datasource.revenuecat;

public final class BuildConfig {
}
