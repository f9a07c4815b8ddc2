package com.solrilia.kitchenstories.datasource.abtesting;

public final class BuildConfig {}
