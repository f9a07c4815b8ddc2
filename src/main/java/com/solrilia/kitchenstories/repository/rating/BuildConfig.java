package com.solrilia.kitchenstories.repository.rating;

public final class BuildConfig {
}
