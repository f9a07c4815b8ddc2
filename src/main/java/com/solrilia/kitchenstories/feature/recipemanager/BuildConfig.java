package com.solrilia.kitchenstories.feature.recipemanager;

public final class BuildConfig {
}
