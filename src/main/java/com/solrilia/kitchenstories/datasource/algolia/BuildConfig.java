package com.solrilia.kitchenstories.datasource.algolia;

public final class BuildConfig {}
