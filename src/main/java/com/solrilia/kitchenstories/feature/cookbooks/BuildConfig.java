package com.solrilia.kitchenstories.feature.cookbooks;

public final class BuildConfig {}
