package com.solrilia.kitchenstories.imageloading;

public final class BuildConfig {
}
