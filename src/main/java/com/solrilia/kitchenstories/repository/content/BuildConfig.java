package com.solrilia.kitchenstories.repository.content;

public final class BuildConfig {
}
