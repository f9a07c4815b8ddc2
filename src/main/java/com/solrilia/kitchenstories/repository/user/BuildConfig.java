package com.solrilia.kitchenstories.repository.user;

public final class BuildConfig {

}
