package com.solrilia.kitchenstories.repository.recipemanager;

public final class BuildConfig {
}
