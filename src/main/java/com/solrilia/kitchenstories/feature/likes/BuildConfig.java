package com.solrilia.kitchenstories.feature.likes;

public final class BuildConfig {}
