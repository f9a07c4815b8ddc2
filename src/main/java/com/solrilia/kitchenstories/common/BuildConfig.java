package com.solrilia.kitchenstories.common;

public final class BuildConfig {
}
