package com.solrilia.kitchenstories.feature.personalisation;

public final class BuildConfig {
}
