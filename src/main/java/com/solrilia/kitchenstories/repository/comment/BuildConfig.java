package com.solrilia.kitchenstories.repository.comment;

public final class BuildConfig {
}
