package com.solrilia.kitchenstories.feature.cookingmode;

public final class BuildConfig {
}
