package com.solrilia.kitchenstories.repo.search;

public final class BuildConfig {
}
