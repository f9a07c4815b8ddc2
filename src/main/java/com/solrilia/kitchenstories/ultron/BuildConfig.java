package com.solrilia.kitchenstories.ultron;

public final class BuildConfig {
}
