package com.solrilia.kitchenstories.feature.mediacropping;

public final class BuildConfig {
}
