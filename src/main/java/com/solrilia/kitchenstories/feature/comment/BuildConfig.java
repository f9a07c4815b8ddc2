package com.solrilia.kitchenstories.feature.comment;

public final class BuildConfig {}
