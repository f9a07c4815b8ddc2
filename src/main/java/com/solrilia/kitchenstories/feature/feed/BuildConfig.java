package com.solrilia.kitchenstories.feature.feed;

public final class BuildConfig {}
