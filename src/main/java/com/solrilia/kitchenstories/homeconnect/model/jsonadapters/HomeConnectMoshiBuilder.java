/*
 * Builds the Moshi instance used to decode appliance and program data. It registers enum adapters
 * for HomeApplianceType and ProgramOptionKey that turn any JSON string matching no constant into
 * Unknown instead of failing. Callers reach it through INSTANCE, since the constructor is private.
 */
package com.solrilia.kitchenstories.homeconnect.model.jsonadapters;

import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeApplianceType;
import com.solrilia.kitchenstories.homeconnect.model.programs.ProgramOptionKey;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class HomeConnectMoshiBuilder {
    public static final HomeConnectMoshiBuilder INSTANCE = new HomeConnectMoshiBuilder();

    private HomeConnectMoshiBuilder() {
    }

    public final Moshi buildMoshi() {
        // Each call returns a new Moshi. Because these two adapters replace Moshi's default enum
        // handling, an unmatched option key string decodes as ProgramOptionKey.Unknown rather than
        // throwing.
        Moshi build = new Moshi.Builder()
                .add(HomeApplianceType.class, EnumJsonAdapter.create(HomeApplianceType.class).withUnknownFallback(HomeApplianceType.Unknown))
                .add(ProgramOptionKey.class, EnumJsonAdapter.create(ProgramOptionKey.class).withUnknownFallback(ProgramOptionKey.Unknown))
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n                .add(HomeApplianceType::class.java,\n                     EnumJsonAdapter.create(HomeApplianceType::class.java).withUnknownFallback(HomeApplianceType.Unknown))\n                .add(ProgramOptionKey::class.java,\n                     EnumJsonAdapter.create(ProgramOptionKey::class.java).withUnknownFallback(ProgramOptionKey.Unknown))\n                .build()");
        return build;
    }
}
