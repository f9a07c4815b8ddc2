package com.solrilia.kitchenstories.ads;

public final class BuildConfig {
}
