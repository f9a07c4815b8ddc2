package com.solrilia.kitchenstories.repository.common;

public final class BuildConfig {
}
