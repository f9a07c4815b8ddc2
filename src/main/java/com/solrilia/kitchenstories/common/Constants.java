package com.solrilia.kitchenstories.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shared constants.
 */
public final class Constants {
    /**
     * The permissions to request for Facebook login.
     */
    public static final List<String> FACEBOOK_PERMISSIONS = CollectionsKt.listOf(new String[]{"public_profile", "email"});
}
