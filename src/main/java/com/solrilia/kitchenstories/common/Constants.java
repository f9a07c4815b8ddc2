package com.solrilia.kitchenstories.common;

import java.util.List;

import unnamed.CollectionsKt;

/**
 * Shared constants.
 */
public final class Constants {
    /**
     * The permissions to request for Facebook login.
     */
    public static final List<String> FACEBOOK_PERMISSIONS = CollectionsKt.l(new String[]{"public_profile", "email"});
}
