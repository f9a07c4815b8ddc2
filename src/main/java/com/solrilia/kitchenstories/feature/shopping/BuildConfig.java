package com.solrilia.kitchenstories.feature.shopping;

public final class BuildConfig {}
