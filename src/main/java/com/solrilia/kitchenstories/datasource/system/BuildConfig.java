package com.solrilia.kitchenstories.datasource.system;

public final class BuildConfig {}
