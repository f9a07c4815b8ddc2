package com.solrilia.kitchenstories.homeconnect;

public final class BuildConfig {
}
