package com.solrilia.kitchenstories.base;

public final class BuildConfig {
}
