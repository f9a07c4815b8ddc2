package com.solrilia.kitchenstories.repofoo;

public final class BuildConfig {
}
